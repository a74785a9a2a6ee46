// Stand-in for Google datatransport runtime's TransportContext (not served here): only the members the merged SDK branches call; does no work.
package app.events;

public final class TransportTarget {
    public String backendName;
    public Object priority;
    public byte[] extras;
}
