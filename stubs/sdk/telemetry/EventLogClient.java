// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package telemetry;

import java.util.Optional;

public class EventLogClient {
    public static TagList languageTags;
    public String appName;
    public String appVersion;
    public String sdkVersion;
    public Optional<String> cachedInstanceId = Optional.empty();
    public InstanceIdSource instanceIdSource;
    public Dispatcher dispatcher;

    public interface InstanceIdSource {
        String fetch();
    }

    public interface Dispatcher {
        void dispatch(logevent.LogEvent event);
    }
}
