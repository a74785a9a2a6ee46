/*
 * Wraps any object as an IterableSource and chooses how to iterate it by kind. Kind 0 treats
 * source as an Iterable, 1 builds a SourceIterator over this adapter, and 2 adapts a
 * ResultListener. Any other kind casts source to an Iterator.
 */
package app.collections;

import app.iteration.IteratorSupport;
import app.results.ResultListener;
import app.sequence.IterableSource;
import app.sequence.SourceIterator;

import java.util.Iterator;

/**
 * A simple Iterable adapting class.
 */
public final class IterableAdapter implements IterableSource {
    public final int kind;
    public final Object source;

    public IterableAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // A kind that does not match the source's real type fails with ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                return ((Iterable) source).iterator();
            case 1:
                return new SourceIterator(this);
            case 2:
                return IteratorSupport.iteratorOf((ResultListener) source);
            default:
                // Every call returns the same iterator object, so its elements can be walked only
                // once.
                return (Iterator) source;
        }
    }
}
