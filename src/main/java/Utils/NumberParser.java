package Utils;

/** Reads a whole number from text typed into a count field. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The number, or null when the text is empty, not a number or out of the int range. */
    public static Integer parseOrNull(String text) {
        // Spaces are not trimmed first, so " 5" also gives null.
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
