package app.util2;

import java.util.HashMap;

public abstract class MapCache {
    /**
     * A plain HashMap with no locking; concurrent writers must synchronize on their own.
     */
    public static final HashMap<String, Object> cache = new HashMap<>();
}
