// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel.strategy.utils;

public final class d {
    /** Whether [ip] is an address that the SDK watches; none here. */
    public static boolean b(String ip) {
        return false;
    }
}
