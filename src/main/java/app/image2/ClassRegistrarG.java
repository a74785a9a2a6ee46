/*
 * Shared ClassHandler whose accept always throws the failure FailureFactory builds from subject,
 * ignoring value; its static block chains register and nextEntry on Registered.class for entries 1
 * to 3.
 */
package app.image2;

import failure.FailureFactory;
import handlers.ClassHandler;
import registry.ClassRegistry;

public final class ClassRegistrarG implements ClassHandler {
    public static final ClassRegistrarG INSTANCE = new ClassRegistrarG();

    @Override
    public void accept(Object subject, Object value) {
        throw FailureFactory.create(subject);
    }

    static {
        Class<Registered> cls = Registered.class;
        ClassRegistry.unmodifiableCopy(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls, new RegistryEntry(1)), 2)), 3)));
    }
}
