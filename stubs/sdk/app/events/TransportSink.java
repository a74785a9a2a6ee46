// Stand-in for Google datatransport runtime's TransportInternal (not served here): only the members the merged SDK branches call; does no work.
package app.events;

public interface TransportSink {
}
