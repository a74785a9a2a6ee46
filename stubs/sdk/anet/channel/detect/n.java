// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel.detect;

public final class n {
    public static void a(anet.channel.statist.RequestStatistic statistic) {
    }
}
