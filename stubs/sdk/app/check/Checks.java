// Stand-in for Glide's Preconditions (not served here): only the members the merged SDK branches call; does no work.
package app.check;

public final class Checks {
    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
