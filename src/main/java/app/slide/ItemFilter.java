/*
 * Single-method predicate over a raw ArrayList of items.
 */
package app.slide;

import java.util.ArrayList;

public interface ItemFilter {
    boolean accept(ArrayList items);
}
