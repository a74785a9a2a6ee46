// Stand-in for Google datatransport runtime's TransportInternal, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.events;

public interface TransportSink {
}
