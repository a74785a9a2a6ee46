/*
 * Mutable int wrapper whose equality depends only on value; the hash code is value itself.
 */
package app.archive;

public final class ChannelId implements Cloneable {
    public int value;

    @Override
    public final boolean equals(Object that) {
        return that != null && that instanceof ChannelId && value == ((ChannelId) that).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
