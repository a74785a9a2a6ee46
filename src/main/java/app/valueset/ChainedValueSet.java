/*
 * Looks up typed values by int key in its own SparseArray and asks the fallback ValueSet only when
 * the entry here is missing or null, forming a chain. Stored ValueGetter entries are resolved on
 * each read. keys() merges both levels and caches the count that size() and isEmpty() reuse.
 */
package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public final class ChainedValueSet implements ValueSet {

    public final SparseArray values;

    public final ValueSet fallback;

    /**
     * Key count from the last keys() call, -1 until then; nothing else updates it, so size()
     * reflects the keys as of that call.
     */
    public int cachedSize = -1;

    /**
     * The one-argument getters delegate with false, 0.0F, 0, 0L or null as the default.
     */
    @Override
    public final boolean booleanValue(int key) {
        return this.booleanValue(key, false);
    }

    @Override
    public final float floatValue(int key) {
        return this.floatValue(key, 0.0F);
    }

    @Override
    public final int intValue(int key) {
        return this.intValue(key, 0);
    }

    @Override
    public final long longValue(int key) {
        return this.longValue(key, 0L);
    }

    @Override
    public final String stringValue(int key) {
        return this.stringValue(key, null);
    }

    @Override
    public final boolean booleanValue(int key, boolean defaultValue) {
        Object o = this.values.get(key);
        // The caller's default is passed down the chain, so the last level with no fallback is the
        // one that returns it.
        if (o == null && this.fallback != null) {
            return this.fallback.booleanValue(key, defaultValue);
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        // A present entry of another type returns the default without trying the fallback; e.g. a
        // stored Integer 1 read as boolean gives defaultValue.
        return o instanceof Boolean ? (Boolean)o : defaultValue;
    }

    @Override
    public final float floatValue(int key, float defaultValue) {
        Object o = this.values.get(key);
        if (o == null && this.fallback != null) {
            return this.fallback.floatValue(key, defaultValue);
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        return o instanceof Float ? (Float)o : defaultValue;
    }

    @Override
    public final int intValue(int key, int defaultValue) {
        Object o = this.values.get(key);
        if (o == null && this.fallback != null) {
            return this.fallback.intValue(key, defaultValue);
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        return o instanceof Integer ? (Integer)o : defaultValue;
    }

    @Override
    public final long longValue(int key, long defaultValue) {
        Object o = this.values.get(key);
        if (o == null && this.fallback != null) {
            return this.fallback.longValue(key, defaultValue);
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        return o instanceof Long ? (Long)o : defaultValue;
    }

    @Override
    public final String stringValue(int key, String defaultValue) {
        Object o = this.values.get(key);
        if (o == null && this.fallback != null) {
            return this.fallback.stringValue(key, defaultValue);
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        return o instanceof String ? o.toString() : defaultValue;
    }

    /**
     * No default parameter here: a key missing at every level, or a non-Double value, yields 0.0.
     */
    @Override
    public final double doubleValue(int key) {
        Object o = this.values.get(key);
        if (o == null && this.fallback != null) {
            return this.fallback.doubleValue(key);
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        return o instanceof Double ? (Double)o : 0.0D;
    }

    @Override
    public final boolean isEmpty() {
        return this.size() <= 0;
    }

    @Override
    public final Set keys() {
        SparseArray localValues = this.values;
        int size = localValues.size();
        HashSet keys = new HashSet<>();
        // Keys are boxed and the set removes duplicates: own keys {1,2} plus fallback keys {2,3}
        // give {1,2,3} and cachedSize 3.
        for (int i = 0; i < size; i++) {
            keys.add(localValues.keyAt(i));
        }
        if (this.fallback != null) {
            keys.addAll(this.fallback.keys());
        }
        // remembered for size()
        this.cachedSize = keys.size();
        return keys;
    }

    @Override
    public final Object[] arrayValue(int key, Class type) {

        Object o = this.values.get(key);

        // Unlike the other getters, ValueGetter entries are not resolved here, so they return
        // null.
        if (o == null) {
            return this.fallback != null ? this.fallback.arrayValue(key, type) : null;
        }

        Class valueType = o.getClass();
        boolean isArray = valueType.isArray();
        if (isArray) {
            Class componentType = valueType.getComponentType();

            // A String[] requested as Object.class passes; an int[] fails because int is not
            // assignable to Object.
            isArray = type.isAssignableFrom(componentType);
            if (isArray) {
                return (Object[])o;
            }
        }

        return null;
    }

    @Override
    public final boolean containsKey(int key) {
        int indexOfKey = this.values.indexOfKey(key);
        // Unlike the getters, a key stored with a null value counts as present and does not reach
        // the fallback.
        if (indexOfKey < 0 && this.fallback != null) {
            return this.fallback.containsKey(key);
        }
        return indexOfKey >= 0;
    }

    @Override
    public final Object objectValue(int key, Class type) {
        Object o = this.values.get(key);
        if (o == null) {
            return this.fallback != null ? this.fallback.objectValue(key, type) : null;
        }
        if (o instanceof ValueGetter) {
            o = ((ValueGetter)o).get();
        }
        return type.isInstance(o) ? o : null;
    }

    @Override
    public final int size() {
        if (this.cachedSize < 0) {
            // computing the keys also fills cachedSize
            this.keys();
        }
        return this.cachedSize;
    }

    /**
     * The array is kept by reference, so puts made through the builder after build() are visible
     * here.
     */
    public ChainedValueSet(SparseArray values, ValueSet fallback) {
        this.values = values;
        this.fallback = fallback;
    }

}
