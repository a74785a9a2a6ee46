/*
 * accept always throws FailureFactory's failure for subject; loading the class registers a single
 * RegistryEntry(1) for Registered.class and passes the result to unmodifiableCopy.
 */
package app.image2;

import failure.FailureFactory;
import handlers.ClassHandler;
import registry.ClassRegistry;

public final class ClassRegistrarE implements ClassHandler {
    public static final ClassRegistrarE INSTANCE = new ClassRegistrarE();

    @Override
    public void accept(Object subject, Object value) {
        throw FailureFactory.create(subject);
    }

    static {
        ClassRegistry.unmodifiableCopy(ClassRegistry.register(Registered.class, new RegistryEntry(1)));
    }
}
