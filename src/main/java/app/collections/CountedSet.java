package app.collections;

import app.markers.CollectionMarker;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Subclasses supply count(), and size() is final so both always agree.
 */
public abstract class CountedSet extends AbstractSet implements Set, CollectionMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
