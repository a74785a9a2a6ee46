// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.manifest;

import android.content.Context;

public final class QueryParam {
    public Object registerInfo;
    public Object context;

    public static QueryParam getInstance(Context context) {
        QueryParam param = new QueryParam();
        param.context = context;
        return param;
    }
}
