/*
 * Abstract list whose size comes from count(). remove(index) returns getElement(index) and deletes
 * nothing, so the size stays whatever count() reports.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractList;
import java.util.List;

public abstract class CountedList extends AbstractList implements List, KMappedMarker {
    public abstract Object getElement(int index);

    public abstract int count();

    @Override
    public final Object remove(int index) {
        return getElement(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
