package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type argument through a subclass (new Holder() {} style), so Gson can parse
 * lists and maps of it: getType() is the type argument the subclass gave.
 */
public abstract class TypeHolder<T> {
    private final Type type;

    protected TypeHolder() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass without a type argument has a plain Class as its superclass, so construction
        // fails here.
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeHolder needs a type argument: " + getClass());
        }
        // Only the first type argument is kept, since TypeHolder declares one.
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
