/*
 * Value object for a named encoding. The name must be non-null, equality compares names by string
 * content, and hashCode XORs the name's hash with a constant, so equal names give equal hashes.
 */
package event.model;

@SuppressWarnings("unused")
public final class Encoding {
    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null") ;
        }
        this.name = name ;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String name = ((Encoding)obj).name;
        return this.name.equals(name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }

    public final String name;
}
