// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel.fulltrace;

public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void commitRequest(String traceId, anet.channel.statist.RequestStatistic statistic) {
    }

    public b getSceneInfo() {
        return null;
    }
}
