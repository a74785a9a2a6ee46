/*
 * Bridge that does no work: call() returns zero for int, long, double or float types, boxed or
 * primitive, FALSE for Boolean, and null otherwise; values() returns the shared empty set.
 */
package app.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {

    @Override
    public final Object call(int key, ValueSet values, Class type) {
        // Only the boxed Boolean class matches; boolean.class falls through to null.
        if (type == Boolean.class) {
            return Boolean.FALSE;
        }
        if (type != int.class && type != Integer.class) {
            if (type != long.class && type != Long.class) {
                if (type != double.class && type != Double.class) {
                    if (type != float.class && type != Float.class) {
                        return null;
                    }
                    return 0.0F;
                }
                return 0.0D;
            }
            return 0L;
        }
        return 0;
    }

    @Override
    public final ValueSet values() {
        return ValueSetBuilder.EMPTY;
    }

}
