package androidx.camera.core.impl;

/** Hash steps for data classes written out by hand. */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    /** Adds [value]'s hash to [accumulated] and multiplies by [multiplier] for the next field. */
    public static int combine(int value, int accumulated, int multiplier) {
        // Integer.hashCode(value) is the value itself; the product wraps on int overflow.
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }
}
