// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package pay;

public class ActivityStarter {
    public android.app.Activity activity;
    public BizContext bizContext;
    public String result;
}
