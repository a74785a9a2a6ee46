// Stand-in for Google datatransport runtime's Encoding (not served here): only the members the merged SDK branches call; does no work.
package app.transport;

public final class PayloadEncoding {
    public String name;
}
