package app.valueset;

/**
 * A value stored in a ChainedValueSet that is computed on each read.
 */
public interface ValueGetter {
    /**
     * Called on every read, so two reads may return different values.
     */
    Object get();
}
