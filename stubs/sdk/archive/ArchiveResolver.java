// Stand-in for the Tencent (QQ) open SDK's server environment setting (ServerSetting), which is not
// available here: URLs stay as given.
package archive;

import android.content.Context;

public final class ArchiveResolver {
    private static final ArchiveResolver INSTANCE = new ArchiveResolver();

    public static ArchiveResolver instance() {
        return INSTANCE;
    }

    public String resolveUrl(Context context, String url) {
        return url;
    }
}
