/*
 * Holds one shared ScanSlideListener, created at class load with both text fields set to empty
 * strings.
 */
package app.archive;

import app.diag.ScanSlideListener;

public abstract class DefaultSettings {
    public static final ScanSlideListener defaultInfo;

    static {
        ScanSlideListener info = new ScanSlideListener();
        info.firstText = "";
        info.secondText = "";
        defaultInfo = info;
    }
}
