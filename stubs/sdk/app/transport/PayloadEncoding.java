// Stand-in for Google datatransport runtime's Encoding, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.transport;

public final class PayloadEncoding {
    public String name;
}
