// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package transport;

public class BackendImpl implements backends.TransportBackend {
    public runtime.TransportEvent decorate(runtime.TransportEvent event) {
        return event;
    }
}
