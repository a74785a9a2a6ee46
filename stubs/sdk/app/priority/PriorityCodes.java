// Stand-in for Google datatransport runtime's PriorityMapping (not served here): only the members the merged SDK branches call; does no work.
package app.priority;

public final class PriorityCodes {
    public static int toValue(Object priority) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
