/*
 * Shared ClassHandler whose accept always throws the failure FailureFactory builds from subject;
 * its static block registers RegistryEntry(1), then feeds the result through nextEntry with 2 and
 * registers again.
 */
package app.image2;

import failure.FailureFactory;
import handlers.ClassHandler;
import registry.ClassRegistry;

public final class ClassRegistrarF implements ClassHandler {
    public static final ClassRegistrarF INSTANCE = new ClassRegistrarF();

    @Override
    public void accept(Object subject, Object value) {
        throw FailureFactory.create(subject);
    }

    static {
        Class<Registered> cls = Registered.class;
        ClassRegistry.unmodifiableCopy(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls, new RegistryEntry(1)), 2)));
    }
}
