// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel.fulltrace;

public final class b {
    public int a;
    public boolean b;
    public long c;
    public long d;
    public int e;
    public String f;
    public String g;
}
