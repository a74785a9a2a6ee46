// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package telemetry;

public class TagList {
    public static final TagList EMPTY = new TagList(new Object[0], 0);
    public final Object[] tags;
    public final int size;

    public TagList(Object[] tags, int size) {
        this.tags = tags;
        this.size = size;
    }
}
