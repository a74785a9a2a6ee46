/*
 * A Map view of a ListMultimap in which each key maps to its value list. Lookups and size come
 * from the backing map, while get wraps the stored list in a view tied to the owner and key. The
 * entry-set and values views are built on first request and cached, and keySet shares the owner's
 * view.
 */
package app.image2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedMap extends AbstractMap {
    public transient MapSetView entryView;
    public final transient BackingMap delegate;
    public final ListMultimap owner;
    public transient ValuesView valuesView;

    public WrappedMap(ListMultimap multimap, BackingMap backing) {
        super();
        this.owner = multimap;
        this.delegate = backing;
    }

    @Override
    public final void clear() {
        ListMultimap multimap = this.owner;
        // When this view sits over the owner's own backing map, each value list is cleared before
        // the map itself, so wrappers still holding those lists see them empty; otherwise each
        // entry is removed through the iterator.
        if (this.delegate == multimap.delegate) {
            BackingMap backing = multimap.delegate;
            for (Object values : backing.values()) {
                ((Collection) values).clear();
            }
            backing.clear();
        } else {
            EntryIterator iterator = new EntryIterator(this);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        BackingMap backing = this.delegate;
        Objects.requireNonNull(backing);
        // A backing map that rejects the key's type or a null key throws; both cases count as
        // absent, as the Map contract allows.
        try {
            return backing.containsKey(obj);
        } catch (ClassCastException | NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        MapSetView set = this.entryView;
        if (set != null) {
            return set;
        }
        MapSetView createdEntries = new MapSetView(this);
        this.entryView = createdEntries;
        return createdEntries;
    }

    @Override
    public final boolean equals(Object obj) {
        // This view is equal to any object the backing map counts as equal, which keeps equals
        // consistent with hashCode below.
        return this == obj || this.delegate.equals(obj);
    }

    @Override
    public final Object get(Object key) {
        BackingMap backing = this.delegate;
        Objects.requireNonNull(backing);
        Object value = null;
        try {
            value = backing.get(key);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        Collection collection = (Collection) value;
        if (collection != null) {
            ListMultimap multimap = this.owner;
            List list = (List) collection;
            // Keeps the RandomAccess marker on the wrapper when the stored list has it, so callers
            // can still index it efficiently.
            if (list instanceof RandomAccess) {
                return new RandomAccessWrappedList(multimap, key, list, null);
            }
            return new WrappedList(multimap, key, list, null);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final Set keySet() {
        // Delegates to the owner, so both share one cached key view.
        return this.owner.keySet();
    }

    @Override
    public final Object remove(Object obj) {
        // Returns a detached copy of the removed values and empties the stored list, so any
        // wrapper still pointing at it sees no elements; a missing key returns null.
        Collection collection = (Collection) this.delegate.remove(obj);
        if (collection == null) {
            return null;
        }
        ArrayList removed = new ArrayList<>(3);
        removed.addAll(collection);
        collection.size();
        collection.clear();
        return removed;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView != null) {
            return valuesView;
        }
        ValuesView createdValues = new ValuesView(this);
        this.valuesView = createdValues;
        return createdValues;
    }

}
