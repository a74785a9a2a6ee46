// Stand-in for AndroidAutoSize (me.jessyan:autosize, not available here): scales the density of
// the activity and the application so that the design width in dp fills the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isBaseOnWidth() || config.getScreenWidth() <= 0 || config.getDesignWidthInDp() <= 0) {
            return;
        }
        DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
        float density = config.getScreenWidth() * 1.0f / config.getDesignWidthInDp();
        float scaledDensity = density * (system.scaledDensity / system.density);
        int densityDpi = (int) (density * 160);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        apply(system, density, scaledDensity, densityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
