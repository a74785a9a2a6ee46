package text;

/** The last step of a data class's toString written out by hand. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** Appends the last field's [value] and the [suffix], and returns the text. */
    public static String finish(StringBuilder builder, String suffix, int value) {
        // For example, "P(a=1, b=" with value 2 and suffix ")" gives "P(a=1, b=2)".
        return builder.append(value).append(suffix).toString();
    }
}
