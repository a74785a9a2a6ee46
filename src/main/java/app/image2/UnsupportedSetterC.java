/*
 * ValueSetter singleton whose set always throws AccessErrors.unsupportedTarget(key), ignoring the
 * value; class initialization registers two SetterTarget wraps around TypeNode(1), at depth 2,
 * with TypeChain.
 */
package app.image2;

import accessor.ValueSetter;
import errors.AccessErrors;
import types.TypeChain;

public final class UnsupportedSetterC implements ValueSetter {
    public static final UnsupportedSetterC INSTANCE = new UnsupportedSetterC();

    static {
        Class<SetterTarget> first = SetterTarget.class;
        TypeChain.register(TypeChain.wrap(SetterTarget.class,
                TypeChain.withDepth(TypeChain.wrap(first, new TypeNode(1)), 2)));
    }

    @Override
    public final void set(Object key, Object value) {
        throw AccessErrors.unsupportedTarget(key);
    }


}
