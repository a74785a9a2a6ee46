// Stand-in for Google datatransport runtime's TransportImpl, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.events;

import app.transport.PayloadEncoding;
import app.transport.PayloadTransformer;

public final class EventTransport {
    public EventTransport(TransportTarget target, PayloadEncoding encoding, PayloadTransformer transformer, TransportSink sink) {
    }
}
