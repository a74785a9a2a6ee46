// Stand-in for Google datatransport runtime's TransportImpl (not served here): only the members the merged SDK branches call; does no work.
package app.events;

import app.transport.PayloadEncoding;
import app.transport.PayloadTransformer;

public final class EventTransport {
    public EventTransport(TransportTarget target, PayloadEncoding encoding, PayloadTransformer transformer, TransportSink sink) {
    }
}
