// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package opensdk;

public class SecureLibLoader {
    public static String libAssetName = "";
    public static String libFileName = "";
    public java.lang.ref.Reference activityRef;
}
