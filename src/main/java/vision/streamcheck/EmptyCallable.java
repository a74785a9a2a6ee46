/*
 * Provides a shared Callable whose call reads a static field of MobileVisionBase and returns null.
 */
package vision.streamcheck;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

import logging.TagLogger;

public final class EmptyCallable implements Callable {

    /**
     * Single shared instance, since the class holds no state.
     */
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public final Object call() {
        // Reading the field makes sure MobileVisionBase is initialized
        TagLogger logger = MobileVisionBase.iIilIli;
        return null;
    }
}
