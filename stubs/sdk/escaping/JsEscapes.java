// Stand-in for a JSON writer's escape table under the name the merged JSON-options code
// (GoodsDisplayHandler kind 6, a kind nothing in the app creates) reads: for each ASCII character
// the JSON escape it needs, or null when it is written as it is.
package escaping;

public final class JsEscapes {
    public static final String[] asciiReplacements = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            asciiReplacements[i] = String.format("\\u%04x", i);
        }
        asciiReplacements['"'] = "\\\"";
        asciiReplacements['\\'] = "\\\\";
        asciiReplacements['\t'] = "\\t";
        asciiReplacements['\b'] = "\\b";
        asciiReplacements['\n'] = "\\n";
        asciiReplacements['\r'] = "\\r";
        asciiReplacements['\f'] = "\\f";
    }

    private JsEscapes() {
    }
}
