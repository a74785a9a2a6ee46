// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel.statist;

public final class RequestMonitor {
    public final RequestStatistic statistic;

    public RequestMonitor(RequestStatistic statistic) {
        this.statistic = statistic;
    }
}
