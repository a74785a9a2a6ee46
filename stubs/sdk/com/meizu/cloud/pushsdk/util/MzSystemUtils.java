// Stand-in for Meizu push SDK (not available here): the app's documents folder path.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class MzSystemUtils {
    private MzSystemUtils() {
    }

    public static String getDocumentsPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return (dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOCUMENTS)).getAbsolutePath();
    }
}
