/*
 * Holds one app's push registration record and decides whether it is still usable. A record passes
 * only when its appId and appToken match the given pair, regId and regSec are non-empty, and its
 * stored devId matches a current device id.
 */
package app.manifest;

import android.content.Context;
import android.text.TextUtils;

import logging.LogUtil;
import app.diag.AppConstants;

public final class AppRegisterInfo {
    public String appId;
    public String appToken;
    public Context context;
    public String devId;
    public int envType;
    public boolean paused;
    public String regId;
    public String regResource;
    public String regSec;
    public boolean valid;
    public String vName;
    public String token;

    public final boolean isValid() {
        return isRegisterValid(this.appId, this.appToken);
    }

    /**
     * Each check is kept in its own flag so the log line shows which one failed; a record with an
     * empty regSec logs rse=false and returns false even if every other flag is true.
     */
    public final boolean isRegisterValid(String appId, String appToken) {
        boolean isValid = false;
        boolean aidValid = TextUtils.equals(this.appId, appId);
        boolean atnValid = TextUtils.equals(this.appToken, appToken);
        boolean ridValid = !TextUtils.isEmpty(this.regId);
        boolean rsvValid = !TextUtils.isEmpty(this.regSec);
        String devId = AppConstants.getBaseDeviceId(this.context);
        // An empty base device id skips the device check; otherwise devId must equal either the
        // primary or the alternate id, so a record saved under either one still passes.
        boolean didValid = TextUtils.isEmpty(devId) || TextUtils.equals(this.devId, AppConstants.getDeviceId(this.context)) || TextUtils.equals(this.devId, AppConstants.getAlternateDeviceId(this.context));
        if (aidValid && atnValid && ridValid && rsvValid && didValid) {
            isValid = true;
        }
        if (!isValid) {
            LogUtil.info("register invalid, aid=" + aidValid + ";atn=" + atnValid + ";rid=" + ridValid + ";rse=" + rsvValid + ";did=" + didValid);
        }
        return isValid;
    }
}
