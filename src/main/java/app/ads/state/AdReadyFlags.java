/*
 * Holds one process-wide AtomicBoolean named loaded, which starts false.
 */
package app.ads.state;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdReadyFlags {
    public final static AtomicBoolean loaded = new AtomicBoolean(false);
}
