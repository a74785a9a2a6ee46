// Stand-in for Gson's ReflectionHelper (constructor description, accessor), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package diag;

import java.lang.reflect.Constructor;

public final class ReflectionUtilsKt {
    public static Object accessor;

    public static String constructorToString(Constructor<?> constructor) {
        // Gives Constructor.toString() here; Gson writes DeclaringClass#SimpleName(param types)
        // instead.
        return String.valueOf(constructor);
    }
}
