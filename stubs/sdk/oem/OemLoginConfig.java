// Stand-in for the Tencent (QQ) open SDK's OEM login settings, which are not available here.
package oem;

public final class OemLoginConfig {
    public static boolean isOemLogin;
    public static String channelId;
    public static String installChannelId;
    public static String businessId;
}
