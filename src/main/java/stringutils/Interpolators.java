package stringutils;

/** String building helpers: each joins its parts in the order given. */
public final class Interpolators {
    private Interpolators() {
    }

    /** The number followed by suffix, e.g. (12, "") gives "12". */
    public static String buildSerial(int number, String suffix) {
        // Java concatenation: a null suffix gives "12null".
        return number + suffix;
    }

    /** A builder already holding first, second and third, for more appends. */
    public static StringBuilder startBuilder(String first, String second, String third) {
        // A null part is appended as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** Appends text and then param to builder and gives the whole text. */
    public static String appendParam(StringBuilder builder, String text, String param) {
        // The builder itself is changed, and the returned text includes everything appended
        // before.
        builder.append(text);
        builder.append(param);
        return builder.toString();
    }
}
