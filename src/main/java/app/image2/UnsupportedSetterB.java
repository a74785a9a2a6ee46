/*
 * ValueSetter singleton whose set always throws the error from AccessErrors.unsupportedTarget for
 * the key, ignoring the value; class initialization registers with TypeChain a chain of three
 * SetterTarget wraps around TypeNode(1), with depths 2 and 3.
 */
package app.image2;

import accessor.ValueSetter;
import errors.AccessErrors;
import types.TypeChain;

public final class UnsupportedSetterB implements ValueSetter {
    public static final UnsupportedSetterB INSTANCE = new UnsupportedSetterB();

    static {
        Class<SetterTarget> first = SetterTarget.class;
        Class<SetterTarget> second = SetterTarget.class;
        TypeChain.register(TypeChain.wrap(SetterTarget.class,
                TypeChain.withDepth(TypeChain.wrap(second,
                TypeChain.withDepth(TypeChain.wrap(first, new TypeNode(1)), 2)), 3)));
    }

    @Override
    public final void set(Object key, Object value) {
        throw AccessErrors.unsupportedTarget(key);
    }


}
