// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package network;

public class FinishEvent {
    public anet.channel.statist.RequestStatistic statistic;
    public Response response;
}
