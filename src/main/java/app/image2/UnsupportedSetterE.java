/*
 * ValueSetter singleton whose set always throws the error from AccessErrors.unsupportedTarget for
 * the key and ignores the value, so every assignment through it fails.
 */
package app.image2;

import accessor.ValueSetter;
import errors.AccessErrors;
import types.TypeChain;

public final class UnsupportedSetterE implements ValueSetter {
    public static final UnsupportedSetterE INSTANCE = new UnsupportedSetterE();

    static {
        Class<SetterTarget> first = SetterTarget.class;
        Class<SetterTarget> second = SetterTarget.class;
        Class<SetterTarget> third = SetterTarget.class;
        Class<SetterTarget> fourth = SetterTarget.class;
        Class<SetterTarget> fifth = SetterTarget.class;
        Class<SetterTarget> sixth = SetterTarget.class;
        // Runs once during class initialization, after INSTANCE is created, and registers seven
        // nested SetterTarget wraps around TypeNode(1), each inner level given a depth from 2 up
        // to 7.
        TypeChain.register(TypeChain.wrap(SetterTarget.class,
                TypeChain.withDepth(TypeChain.wrap(sixth,
                TypeChain.withDepth(TypeChain.wrap(fifth,
                TypeChain.withDepth(TypeChain.wrap(fourth,
                TypeChain.withDepth(TypeChain.wrap(third,
                TypeChain.withDepth(TypeChain.wrap(second,
                TypeChain.withDepth(TypeChain.wrap(first, new TypeNode(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void set(Object key, Object value) {
        throw AccessErrors.unsupportedTarget(key);
    }


}
