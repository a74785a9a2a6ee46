package adapter

/** Adapter types AbstractDataHolder names; it builds a SourceAdapter over its list. */
interface Adapter
interface AdapterProvider
interface AdapterSource
interface AdapterFactory {
    /**
     * provider may be null, and the factory must still return an Adapter.
     */
    fun newAdapter(provider: AdapterProvider?): Adapter
}
class SourceAdapter(val source: AdapterSource, val kind: Int) : Adapter
