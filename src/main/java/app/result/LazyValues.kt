package app.result

import java.io.Serializable

/** Marks an ApiClientHolder whose value is not computed yet. */
internal object UNINITIALIZED_VALUE

/** What a computed ApiClientHolder is serialized as: its value alone. */
internal class SerializedLazy<T>(private val value: T) : Serializable {
    /**
     * Deserializing gives back an already initialized lazy that holds value.
     */
    private fun readResolve(): Any = lazyOf(value)
}
