// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package push;

import java.util.ArrayList;

public final class PushRegistry {
    public static final PushRegistry INSTANCE = new PushRegistry();
    public final ArrayList<parser.MessageParserEntry> parsers = new ArrayList<>();
    public final ArrayList<processor.ResultProcessor> processors = new ArrayList<>();
}
