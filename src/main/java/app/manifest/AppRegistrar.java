/*
 * Turns register and unregister results into command messages. On a successful register it also
 * fills in the cached registration record, publishes it in QueryParam's map and saves it as JSON
 * in preferences. The record must already be in appInfoCache; if it is missing, the update is
 * skipped but the command message is still sent.
 */
package app.manifest;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.PushMessageHelper;

import logging.LogUtil;
import app.diag.AppConstants;
import app.diag.PushUtils;
import push.RegisterResult;
import push.UnregisterResult;
import util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class AppRegistrar {
    /**
     * Keyed by appId; processRegister only updates records already stored here and never adds one.
     */
    public static final HashMap appInfoCache = new HashMap();

    static {
        new HashMap();
    }

    public static void processRegister(Context context, RegisterResult data) {
        String appId = data.appId;
        // A non-zero errorCode skips every record update, but the command below is still built
        // with that code and reason.
        if (data.errorCode == 0) {
            AppRegisterInfo registerInfo = (AppRegisterInfo) appInfoCache.get(appId);
            if (registerInfo != null) {
                String regId = data.regId;
                String secId = data.regSecret;
                registerInfo.regId = regId;
                registerInfo.regSec = secId;
                // devId and vName are refreshed from the record's own context, so a later
                // isRegisterValid call compares devId against the device ids current at
                // registration.
                registerInfo.devId = AppConstants.getDeviceId(registerInfo.context);
                registerInfo.vName = PushUtils.getVersionName(registerInfo.context, registerInfo.context.getPackageName());
                registerInfo.valid = true;
                // Putting the record in hybridAppInfoMap lets readers of that map see the new
                // regId and secret before the JSON is saved.
                QueryParam queryParam = QueryParam.getInstance(context);
                ((HashMap) queryParam.hybridAppInfoMap).put(appId, registerInfo);
                // Persist the updated registration as JSON in shared preferences.
                String json;
                try {
                    JSONObject object = new JSONObject();
                    object.put("appId", registerInfo.appId);
                    object.put("appToken", registerInfo.appToken);
                    object.put("regId", registerInfo.regId);
                    object.put("regSec", registerInfo.regSec);
                    object.put("devId", registerInfo.devId);
                    object.put("vName", registerInfo.vName);
                    object.put("valid", registerInfo.valid);
                    object.put("paused", registerInfo.paused);
                    object.put("envType", registerInfo.envType);
                    object.put("regResource", registerInfo.regResource);
                    json = object.toString();
                } catch (Throwable e) {
                    LogUtil.error(e);
                    // If building the JSON throws, json stays null and that null is still written
                    // under the key below.
                    json = null;
                }
                // The key joins the prefix with appId, so each app has its own preference entry.
                String key = StringUtil.concat("hybrid_app_info_", appId);
                // commit() writes the preference on the calling thread before returning.
                QueryParam.getPreferences((Context) queryParam.context).edit().putString(key, json).commit();
            }
        }
        List<String> cmdArgs = null;
        // The command carries regId as its only argument when one was returned; otherwise the
        // argument list is null.
        if (!TextUtils.isEmpty(data.regId)) {
            cmdArgs = new ArrayList();
            cmdArgs.add(data.regId);
        }
        PushMessageHelper.generateCommandMessage("register", cmdArgs, data.errorCode, data.reason, null, null);
    }

    public static void sendUnregisterCommand(UnregisterResult data) {
        PushMessageHelper.generateCommandMessage("unregister", null, data.errorCode, data.reason, null, null);
    }
}
