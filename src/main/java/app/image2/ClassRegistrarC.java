/*
 * Shared ClassHandler whose accept always throws the failure FailureFactory builds from subject,
 * ignoring value; on class initialisation it chains register and nextEntry on Registered.class for
 * entries 1 to 11.
 */
package app.image2;

import java.util.Collections;
import java.util.HashMap;

import failure.FailureFactory;
import handlers.ClassHandler;
import registry.ClassRegistry;

public final class ClassRegistrarC implements ClassHandler {
    public static final ClassRegistrarC INSTANCE = new ClassRegistrarC();

    @Override
    public void accept(Object subject, Object value) {
        throw FailureFactory.create(subject);
    }

    static {
        Class<Registered> cls = Registered.class;
        // Built inside out from RegistryEntry(1), with nextEntry feeding the numbers 2 to 11 in
        // turn; the raw HashMap type skips generic checks on the result.
        HashMap map = ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls,
                ClassRegistry.nextEntry(ClassRegistry.register(cls, new RegistryEntry(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11));
        // The map is copied before it is wrapped, so later writes to map are not seen through the
        // unmodifiable view.
        Collections.unmodifiableMap(new HashMap<>(map));
    }
}
