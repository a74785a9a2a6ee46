// Stand-in for Google datatransport runtime's EventInternal, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.events;

import app.transport.PayloadEncoding;
import java.util.Map;

public final class PendingEvent {
    public Payload payload;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Map<String, String> metadata;

    public static final class Payload {
        public byte[] bytes;
        public PayloadEncoding encoding;
    }
}
