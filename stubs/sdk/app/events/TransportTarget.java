// Stand-in for Google datatransport runtime's TransportContext, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.events;

public final class TransportTarget {
    public String backendName;
    public Object priority;
    public byte[] extras;
}
