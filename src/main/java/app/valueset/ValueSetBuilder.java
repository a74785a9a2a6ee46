/*
 * Collects int-keyed values in a SparseArray and builds a ChainedValueSet with an optional
 * fallback. build() passes the same array, not a copy, so puts after building also appear in sets
 * already built.
 */
package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {

    public static final DefaultBridge DEFAULT_BRIDGE = new DefaultBridge();

    /**
     * Has no fallback, so lookups on it give the caller's default, 0.0 or null.
     */
    public static final ChainedValueSet EMPTY = withCapacity(0).build();

    public final SparseArray values;

    public ValueSet fallback;

    public ValueSetBuilder(SparseArray values, ValueSet fallback) {
        this.values = values;
        this.fallback = fallback;
    }

    /**
     * Leaves fallback null, so built sets end their chain here.
     */
    public ValueSetBuilder(SparseArray values) {
        this.values = values;
    }

    public static final ValueSetBuilder withFallback(ValueSet fallback) {
        return new ValueSetBuilder(new SparseArray(), fallback);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    /**
     * Values are autoboxed, matching the getters' instanceof checks; a putInt value reads back
     * through intValue only, not longValue.
     */
    public final void putBoolean(int key, boolean value) {
        this.values.put(key, value);
    }

    public final void putLong(int key, long value) {
        this.values.put(key, value);
    }

    public final void putInt(int key, int value) {
        this.values.put(key, value);
    }

    public final void putString(int key, String value) {
        this.values.put(key, value);
    }

    public final void putObject(int key, Object value) {
        this.values.put(key, value);
    }

    public final ChainedValueSet build() {

        ValueSet fallback = this.fallback;

        SparseArray values = this.values;

        return new ChainedValueSet(values, fallback);
    }

}
