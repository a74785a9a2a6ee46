/*
 * LinkedHashMap in insertion order that drops its earliest-inserted entry once an insert exceeds
 * 100.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

    // keeps at most 100 entries
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return this.size() > 100;
    }

}
