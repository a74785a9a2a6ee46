/*
 * Creates one shared CacheStore when the class loads, backed by a synchronized LruMap.
 */
package app.cache;

import diag.CacheStore;

import java.util.Collections;

public abstract class CacheHolder {

    public static final CacheStore CACHE;

    static {
        CacheStore store = new CacheStore(15);
        store.map = Collections.synchronizedMap(new LruMap());
        CACHE = store;
    }

}
