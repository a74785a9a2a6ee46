// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package scheduling;

import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");
    public final backends.BackendRegistry backendRegistry = new backends.BackendRegistry();
    public sync.Guard guard;
}
