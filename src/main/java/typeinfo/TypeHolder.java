package typeinfo;

/**
 * The same type capture as app.reflect.TypeHolder, under the package StringMapHolder names.
 */
public abstract class TypeHolder<T> extends app.reflect.TypeHolder<T> {
    /**
     * Protected, so only subclasses, which carry the type argument, get made.
     */
    protected TypeHolder() {
        super();
    }
}
