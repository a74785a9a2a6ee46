/*
 * Key type with no fields: every EmptyKey equals every other EmptyKey, and all share one fixed
 * hash code.
 */
package app.archive;

public final class EmptyKey implements Cloneable {
    @Override
    public final boolean equals(Object other) {
        return other != null && other instanceof EmptyKey;
    }

    @Override
    public final int hashCode() {
        // ZIP end-of-central-directory signature 0x06054b50
        return (int) 101010256L;
    }
}
