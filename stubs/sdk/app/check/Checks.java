// Stand-in for Glide's Preconditions, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.check;

public final class Checks {
    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
