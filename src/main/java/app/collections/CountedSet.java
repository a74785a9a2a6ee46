/*
 * Abstract set whose size is delegated to the subclass's count(); iteration is still left to
 * subclasses.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, KMappedMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
