// Stand-in for Google datatransport runtime's PriorityMapping, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.priority;

public final class PriorityCodes {
    public static int toValue(Object priority) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
