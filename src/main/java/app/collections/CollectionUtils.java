package app.collections;

import java.util.Collection;

/** Sizes for lists built from another collection. */
public class CollectionUtils {
    /** The size of a collection, or 10 for another iterable: the capacity to start a mapped list with. */
    public static int sizeOrDefault(Iterable<?> items) {
        // Only a start capacity: a longer iterable still grows the list; null also gives 10.
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** The same start capacity, under the name ImageListListener uses. */
    public static int size(Iterable<?> items) {
        return sizeOrDefault(items);
    }
}
