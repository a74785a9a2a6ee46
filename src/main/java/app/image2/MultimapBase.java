/*
 * Gives multimap subclasses equality, hashing and text through a map view. asMap and keySet each
 * build their view over the ListMultimap's delegate map on first call and cache it in a transient
 * field. Both cast this to ListMultimap, so a subclass of any other type gets a
 * ClassCastException.
 */
package app.image2;

import java.util.Map;
import java.util.Set;

public abstract class MultimapBase {
    public transient MapSetView keySetView;
    public transient WrappedMap map;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two multimaps are equal when their map views are, whatever their concrete classes.
        if (object instanceof MultimapBase) {
            MultimapBase that = (MultimapBase) object;
            return asMap().equals(that.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((WrappedMap) asMap()).delegate.hashCode();
    }

    public final Map asMap() {
        Map map = this.map;
        if (map == null) {
            ListMultimap multimap = (ListMultimap) this;
            WrappedMap createAsMap = new WrappedMap(multimap, multimap.delegate);
            this.map = createAsMap;
            return createAsMap;
        }
        return map;
    }

    public final Set keySet() {
        MapSetView keys = this.keySetView;
        if (keys == null) {
            ListMultimap multimap = (ListMultimap) this;
            MapSetView createdKeys = new MapSetView(multimap, multimap.delegate);
            this.keySetView = createdKeys;
            return createdKeys;
        }
        return keys;
    }

    @Override
    public final String toString() {
        return ((WrappedMap) asMap()).delegate.toString();
    }
}
