/*
 * Supplies a shared ClassHandler whose accept always fails, and, on class initialisation, runs a
 * chain of ClassRegistry calls on Registered.class for entries 1 to 6.
 */
package app.image2;

import failure.FailureFactory;
import handlers.ClassHandler;
import registry.ClassRegistry;

public final class ClassRegistrarA implements ClassHandler {
    public static final ClassRegistrarA INSTANCE = new ClassRegistrarA();

    /**
     * accept never returns normally: it throws whatever FailureFactory.create builds from subject,
     * and value is ignored.
     */
    @Override
    public void accept(Object subject, Object value) {
        throw FailureFactory.create(subject);
    }

    // Builds the registration map for entries 1 to 6 once, when the class loads.
    static {
        Class<Registered> cls = Registered.class;
        // Read the nesting inside out: RegistryEntry(1) is registered first, then each result
        // passes through nextEntry with the next number before being registered again.
        ClassRegistry.unmodifiableCopy(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls, new RegistryEntry(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
