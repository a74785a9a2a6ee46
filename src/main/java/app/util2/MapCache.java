package app.util2;

import java.util.HashMap;

public abstract class MapCache {
    /**
     * A plain HashMap with no locking; concurrent writers must synchronize on their own.
     */
    public static final HashMap<String, Object> cache = new HashMap<>();

    /** The shared map (running uploads by their file URL). */
    public static HashMap<String, Object> getCache() {
        return cache;
    }
}
