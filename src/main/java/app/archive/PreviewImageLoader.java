/*
 * Runs one of several unrelated jobs on a worker or UI thread, picked by the integer taskType and
 * fed by three untyped slots that each job casts to the classes it needs. The constructors only
 * store the task code and the slots. run() switches on the code: cases 0–5 and 10–11 are handled
 * inline, and cases 6–9 go to the private helpers for an archive download, an activity start,
 * request-statistics commit and push-token saving. Any other code, including 12 from the event-log
 * constructor, falls to the default branch, which fills common log details. The caller must pair
 * each code with objects of the matching classes, or the casts in run() throw ClassCastException.
 */
package app.archive;

import app.image2.ExtraDecoder;
import app.image2.PayUrlHelper;
import app.image2.ErrorLogger;
import app.image2.PushEventReporter;
import app.image2.PushLog;
import app.image2.FileHelper;

import app.ui.handlers.PreviewType;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.detect.n;
import anet.channel.fulltrace.a;
import anet.channel.fulltrace.b;
import anet.channel.statist.RequestMonitor;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.utils.d;
import anet.channel.util.ALog;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayTask;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;
import com.telbevo.remember.databinding.FragmentPreviewImagesBinding;
import com.telbevo.remember.ui.fragment.PreviewImagesFragment;
import com.telbevo.remember.widget.ClipImageView;
import com.telbevo.remember.widget.SelectTypeView;
import com.tencent.open.web.security.JniInterface;
import com.xiaomi.push.service.I1l11iiI_2;
import com.xiaomi.push.service.l1IIi11i;

import app.diag.LogStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import app.manifest.PushPlatform;
import app.manifest.QueryParam;
import app.manifest.AppRegisterInfo;
import app.manifest.UrlFetcher;

import stat.EventLogger;

import telemetry.DeviceInfo;
import telemetry.TagList;
import telemetry.InitFlag;
import telemetry.EventLogClient;
import telemetry.EventType;
import telemetry.TagLists;
import telemetry.TagCursor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is final, so an instance repeats the same job each time it is run. Cases 1 and 5
 * touch views and dialogs, so Android requires those instances to run on the UI thread. The other
 * jobs do file, network or logging work and are posted or executed elsewhere.
 */
public final class PreviewImageLoader implements Runnable {

    /* Selects the task run() performs; the three slots hold that task's inputs. */
    public final int taskType;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Fixes the task code to 3, the push-intent parser. The callback is cast to Service here, so
     * the object passed must be both an IDataMessageCallBackService and an Android Service.
     * Otherwise construction fails before run() is ever reached.
     */
    public PreviewImageLoader(Context context, Intent intent, IDataMessageCallBackService iDataMessageCallBackService) {
        this.taskType = 3;
        this.primary = context;
        this.secondary = intent;
        this.tertiary = (Service) iDataMessageCallBackService;
    }

    /**
     * Stores the slots in argument order. kind must match the case in run() whose casts fit obj,
     * obj2 and obj3.
     */
    public PreviewImageLoader(Object obj, Object obj2, Object obj3, int kind) {
        this.taskType = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /* Same as above, but the first argument fills the third slot. */
    public PreviewImageLoader(Object third, Object first, Object second, int kind, boolean reordered) {
        this.taskType = kind;
        this.tertiary = third;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Task code 12 matches no case label, so run() sends these instances to the default branch
     * that builds common log details.
     */
    public PreviewImageLoader(EventLogClient client, logevent.LogEvent event, String label) {
        this.taskType = 12;
        this.primary = client;
        this.secondary = event;
        this.tertiary = label;
    }

    /**
     * Task 8: primary is a network.FinishEvent, secondary the network.FinishListener to notify,
     * and tertiary the request.RequestContext. The listener is timed, then the statistic is
     * finished and committed to AppMonitor. The whole body sits in one catch of Throwable, so a
     * bad cast or a listener exception ends the job silently. If the listener throws, the tracker
     * status and every commit after it are skipped.
     */
    private void commitRequestStats() {
        try {
            // start is taken before the listener runs, so the same value anchors both the
            // pre-callback intervals and callbackTime below.
            long start = System.currentTimeMillis();

            // 回调数据所用的时间，即下文代码的处理耗时
            RequestStatistic rs = ((network.FinishEvent) primary).statistic;
            // A null statistic still lets the listener run, but nothing is timed, attached or
            // committed.
            if (rs != null) {
                rs.rspCbStart = start;
                // oneWayTime counts from request start to callback start plus retry cost. For
                // example, start 1000, rs.start 400 and retryCostTime 50 give 650.
                rs.lastProcessTime = start - rs.rspEnd;
                rs.oneWayTime = start - rs.start + rs.retryCostTime;
                ((network.FinishEvent) primary).response.attachStatistic(rs);
            }
            ((network.FinishListener) secondary).onFinished(((network.FinishEvent) primary));
            // 回调数据所用的时间，即上文代码的处理耗时
            if (rs != null) {
                // If the listener returns at 1030 after a start of 1000, callbackTime is 30,
                // covering only the listener's own work.
                rs.rspCbEnd = System.currentTimeMillis();
                rs.callbackTime = rs.rspCbEnd - start;
                // 打点请求日志和耗时信息
                a.a().commitRequest(rs.traceId, rs);
            }
            // The tracker is marked ended even when no statistic exists, but only after the
            // listener has returned.
            progress.RequestTracker callback = ((request.RequestContext) tertiary).tracker;
            if (callback != null) {
                callback.setStatus(progress.RequestTracker.STATUS_END);
            }

            if (rs != null) {
                ALog.e("anet.Repeater", "[traceId:" + rs.traceId + "]end, " + rs.toString(), ((request.RequestContext) tertiary).seqNo);
                // The bucket list is read as flat key/value pairs. The bound size-1 drops an
                // unpaired trailing key: with size 5, len is 4, i takes 0 and 2, so pairs (0,1)
                // and (2,3) are added and element 4 is ignored.
                List bucketExtra = GlobalAppRuntimeInfo.getBucketInfo();
                if (bucketExtra != null) {
                    for (int i = 0, len = bucketExtra.size() - 1; i < len; i += 2) {
                        rs.putExtra((String) bucketExtra.get(i), bucketExtra.get(i + 1));
                    }
                }

                // The background-restriction status is recorded only when the app is in the
                // background at commit time.
                if (GlobalAppRuntimeInfo.isAppBackground()) {
                    rs.putExtra("restrictBg", NetworkStatusHelper.getRestrictBackgroundStatus());
                }

                // Scene fields are copied only when getSceneInfo returns non-null. The assignment
                // inside the condition both stores startType and tests it, so sinceLastLaunchTime
                // is set only when that start type is not 1.
                b sceneInfo = a.a().getSceneInfo();
                if (sceneInfo != null) {
                    ALog.i("anet.Repeater", sceneInfo.toString(), ((request.RequestContext) tertiary).seqNo);
                    rs.sinceInitTime = rs.start - sceneInfo.c;
                    if ((rs.startType = sceneInfo.a) != 1) {
                        rs.sinceLastLaunchTime = sceneInfo.c - sceneInfo.d;
                    }
                    rs.deviceLevel = sceneInfo.e;
                    rs.isFromExternal = sceneInfo.b ? 1 : 0;
                    rs.speedBucket = sceneInfo.f;
                    rs.abTestBucket = sceneInfo.g;
                }

                // serializeTransferTime is the difference of two timestamps already on the
                // statistic. Either may still be zero if its stage never ran.
                rs.serializeTransferTime = rs.reqServiceTransmissionEnd - rs.netReqStart;
                rs.userInfo = ((request.RequestContext) tertiary).config.request.getExtProperty("RequestUserInfo");

                // AppMonitor打点
                AppMonitor.getInstance().commitStat(rs);

                // A host that matches any monitored host, ignoring case, commits one extra
                // RequestMonitor. The break keeps it to one even if the list holds the host twice.
                CopyOnWriteArrayList<String> hosts = hostconfig.HostConfig.monitoredHosts;
                if (hosts != null && !TextUtils.isEmpty(rs.host)) {
                    for (String host : hosts) {
                        if (rs.host.equalsIgnoreCase(host)) {
                            RequestMonitor monitor = new RequestMonitor(rs);
                            AppMonitor.getInstance().commitStat(monitor);
                            break;
                        }
                    }
                }

                // This has its own try, so a failure in the IP check does not skip the response
                // recording below. optString yields an empty string when firstIp is absent. A
                // further RequestMonitor is committed when d.b accepts either the current IP or
                // that value.
                try {
                    String ip = rs.ip;
                    String firstIp = null;
                    JSONObject extra = rs.extra;
                    if (extra != null) {
                        firstIp = extra.optString("firstIp");
                    }
                    if (d.b(ip) || d.b(firstIp)) {
                        RequestMonitor monitor = new RequestMonitor(rs);
                        AppMonitor.getInstance().commitStat(monitor);
                    }
                } catch (Exception e) {
                    // ignore
                }

                // The response is recorded under the request's URL string, after all the stat
                // commits above.
                stats.ResponseRecorder.INSTANCE.record(((request.RequestContext) tertiary).config.httpUrl.getUrlString(), ((network.FinishEvent) primary).response);
                n.a(rs);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Task 9: primary is a '~'-separated string, secondary a Context and tertiary the
     * PushPlatform. The first piece starting with "token:" gives the token as everything after its
     * first colon, so "x:1~token:ab:9" yields "ab:9". A null or empty input does nothing, not even
     * log.
     */
    private void saveToken() {
        if (!TextUtils.isEmpty(((String) primary))) {
            String newToken = "";
            String[] tokenStringArray = ((String) primary).split("~");
            for (String tmp : tokenStringArray) {
                if (!TextUtils.isEmpty(tmp) && tmp.startsWith("token:")) {
                    newToken = tmp.substring(tmp.indexOf(":") + 1);
                    break;
                }
            }
            if (!TextUtils.isEmpty(newToken)) {
                LogUtil.Logger.log("ASSEMBLE_PUSH : receive correct token");
                Context context = (Context) secondary;
                PushPlatform commandType = (PushPlatform) tertiary;
                // Locking on UrlFetcher.class keeps two token saves from interleaving their key
                // lookup and preference edits.
                synchronized (UrlFetcher.class) {
                    String tokenKey = UrlFetcher.getTokenKey(commandType);
                    if (TextUtils.isEmpty(tokenKey)) {
                        LogUtil.Logger.log("ASSEMBLE_PUSH : can not find the key of token used in sp file");
                    } else {
                        // Mode 0 is Context.MODE_PRIVATE. All the edits go through one editor, so
                        // they are applied together by apply() below.
                        SharedPreferences.Editor editor = context.getSharedPreferences("mipush_extra", 0).edit();
                        // Alongside the new token, the token currently held in QueryParam's
                        // register info is stored as last_check_token.
                        editor.putString(tokenKey, newToken).
                                putString("last_check_token",
                                        ((AppRegisterInfo) QueryParam.getInstance(context).registerInfo).token);
                        // Only these two platforms store a version next to the token, under the
                        // token key plus "_version".
                        if (commandType == PushPlatform.ASSEMBLE_PUSH_FTOS || commandType == PushPlatform.ASSEMBLE_PUSH_FCM) {
                            editor.putInt(UrlFetcher.getTokenKey(commandType) + "_version", UrlFetcher.getVersion());
                        }
                        // syncingToken is reset to empty, and apply() writes the preferences
                        // asynchronously.
                        editor.putString("syncingToken", "");
                        editor.apply();
                        LogUtil.Logger.log("ASSEMBLE_PUSH : update sp file success!  ");
                    }
                }
                // This runs outside the lock and whenever a non-empty token was parsed, even when
                // no preference key was found and nothing was written.
                UrlFetcher.onTokenSaved((Context) secondary);
            } else {
                LogUtil.Logger.log("ASSEMBLE_PUSH : receive incorrect token");
            }
        }
    }

    // Replaces the target directory, then downloads the update archive into it.
    private void downloadFile() {
        // primary is the update.UpdateInfo, secondary the l1IIi11i listener, and tertiary the
        // app.defaults.DownloadTask that names the directory. An existing directory is deleted
        // whole before mkdir. mkdir creates only the last level, so the parent must already exist.
        String dir = ((app.defaults.DownloadTask) (tertiary)).targetDir;
        File dirToSave = new File(dir);
        if (dirToSave.exists()) {
            FileHelper.deleteDir(dir);
        }
        dirToSave.mkdir();
        String updateUrl = ((update.UpdateInfo) (primary)).downloadUrl;
        String downloadFile = dir + "/" + "downloading.zip";
        l1IIi11i listener = (l1IIi11i) (secondary);
        try {
            java.net.URL url = new java.net.URL(updateUrl);
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
            connection.connect();
            // Any status other than 200 becomes an IOException, which lands in the catch below
            // like a network failure.
            if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("Server returned HTTP " + connection.getResponseCode());
            }
            connection.getContentLength();
            File file = new File(downloadFile);
            if (file.exists()) {
                file.delete();
            }
            // download the file
            try (java.io.InputStream input = connection.getInputStream();
                 java.io.FileOutputStream output = new java.io.FileOutputStream(file)) {
                // Each read writes exactly count bytes, so the last partial buffer is not padded
                // into the archive.
                byte data[] = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // listener.ilIlIIll() is called only after the copy loop finishes, and before the
                // try-with-resources closes both streams.
                listener.ilIlIIll();
            }
        } catch (Throwable e) {
            // On any failure the DownloadTask reached through listener.IlilIIi1 has downloading
            // cleared. The success path leaves that flag to the listener.
            ErrorLogger.log(e);
            ((app.defaults.DownloadTask) listener.IlilIIi1).downloading = false;
        }
    }

    /**
     * Task 7: primary is the Intent, secondary an object a caller may wait on, and tertiary the
     * pay.ActivityStarter. The stored activity is preferred. Without one, an ErrActNull2 event is
     * logged and the bizContext's context is used. If that is null too, nothing starts and no
     * waiter is woken.
     */
    private void startActivitySafely() {
        try {
            Activity activity0 = ((pay.ActivityStarter) (tertiary)).activity;
            if (activity0 != null) {
                activity0.startActivity(((Intent) (primary)));
            } else {
                EventLogger.onEvent(((pay.ActivityStarter) (tertiary)).bizContext, "biz", "ErrActNull2", "");
                Context context = ((pay.ActivityStarter) (tertiary)).bizContext.context;
                if (context != null) {
                    context.startActivity(((Intent) (primary)));
                }
            }
        } catch (Throwable e) {
            EventLogger.onException(((pay.ActivityStarter) (tertiary)).bizContext, "biz", "ErrActEx2", e);
            Activity activity = ((pay.ActivityStarter) (tertiary)).activity;
            PayUrlHelper.logActivityEvent(((pay.ActivityStarter) (tertiary)).bizContext, activity, "startActivityEx");
            // notify() must be called while holding secondary's monitor, or Java throws
            // IllegalMonitorStateException. result is set before notify, so the woken thread reads
            // "scheme_failed".
            synchronized (secondary) {
                try {
                    ((pay.ActivityStarter) (tertiary)).result = "scheme_failed";
                    secondary.notify();
                } catch (Throwable t) {
                    EventLogger.onException(((pay.ActivityStarter) (tertiary)).bizContext, "biz", "BSAResultEx", t);
                }
            }
        }
    }

    @Override
    public void run() {
        switch (this.taskType) {
            // Task 0 passes the OpenApi, Activity and Bundle to ServiceContext.launch. Any
            // Exception it throws is swallowed.
            case 0: {
                try {
                    ServiceContext.launch(((opensdk.OpenApi) primary), (Activity) secondary, (Bundle) tertiary);
                } catch (Exception e) {
                }
                return;
            }
            case 1: { // remove the clip view from the preview and restore the bottom bar
                FragmentPreviewImagesBinding binding = (FragmentPreviewImagesBinding) primary;
                ((FragmentPreviewImagesBinding) binding).rootView.removeView(((ClipImageView) secondary));
                PreviewImagesFragment fragment = (PreviewImagesFragment) tertiary;
                // The bottom layout fades back in only in selector mode. Other preview types leave
                // it as it is once the clip view is removed.
                if (fragment.getPreviewType() == PreviewType.SELECTOR) {
                    anim.ViewAnimations.fadeIn(
                            ((FragmentPreviewImagesBinding) fragment.getBinding()).bottomLayout,
                            150L,
                            null,
                            14);
                }
                return;
            }
            case 2: { // copy the secure library out of the assets, then load it
                // Both the asset name and the target file name come from static SecureLibLoader
                // fields, so the copy and the load below use the same file.
                String assetName = opensdk.SecureLibLoader.libAssetName;
                String libFileName = opensdk.SecureLibLoader.libFileName;
                ConcurrentHashMap cache = SystemUtils.cache;
                openlog.OpenLog.info("openSDK_LOG.SystemUtils",
                        "-->extractSecureLib, libName: ".concat(assetName));
                Context appContext = ServiceContext.appContext;
                // The labeled block lets an up-to-date library skip the copy with break extract
                // while still reaching the load step after the block.
                extract:
                {
                    // A null global context skips the copy. The load step below then meets the
                    // same null context and only logs.
                    if (appContext == null) {
                        openlog.OpenLog.info("openSDK_LOG.SystemUtils",
                                "-->extractSecureLib, global context is null. ");
                    } else {
                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("secure_lib", 0);
                        File file = new File(appContext.getFilesDir(), libFileName);
                        if (!file.exists()) {
                            File parentFile = file.getParentFile();
                            // createNewFile is attempted only when mkdirs actually created the
                            // parent. The copy below proceeds either way, because openFileOutput
                            // creates the file itself.
                            if (parentFile != null && parentFile.mkdirs()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Version 5 is the bundled library version. An existing file is
                            // rewritten unless the stored version equals 5, and an absent key
                            // reads as 0, which forces a copy.
                            int oldVersion = sharedPreferences.getInt("version", 0);
                            openlog.OpenLog.info("openSDK_LOG.SystemUtils",
                                    "-->extractSecureLib, libVersion: 5 | oldVersion: " + oldVersion);
                            if (5 == oldVersion) {
                                break extract;
                            }
                        }
                        InputStream input = null;
                        FileOutputStream output = null;
                        try {
                            input = appContext.getAssets().open(assetName);
                            // openFileOutput with mode 0 opens the file privately and truncates
                            // it, so a partial earlier copy is overwritten.
                            output = appContext.openFileOutput(libFileName, 0);
                            SystemUtils.copy(input, output);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The version is stored, with a synchronous commit, only after the
                            // copy succeeds. A failed copy leaves the old version, so the next run
                            // copies again.
                            editor.putInt("version", 5);
                            editor.commit();
                        } catch (Exception e) {
                            openlog.OpenLog.error("openSDK_LOG.SystemUtils",
                                    "-->extractSecureLib, when copy lib execption.", e);
                        } finally {
                            // The streams are closed separately, so a failing close on the input
                            // still lets the output be closed.
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (IOException e) {
                                }
                            }
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
                // The static JniInterface.iIi1I11l flag stops a second System.load in this
                // process. It is set true only after loading succeeds. The absolute path is the
                // files directory plus the name, the same file that openFileOutput wrote.
                if (!JniInterface.iIi1I11l) {
                    try {
                        Context libContext = ServiceContext.appContext;
                        if (libContext != null) {
                            String libName = opensdk.SecureLibLoader.libFileName;
                            if (new File(libContext.getFilesDir().toString() + "/" + libName).exists()) {
                                System.load(libContext.getFilesDir().toString() + "/" + libName);
                                JniInterface.iIi1I11l = true;
                                openlog.OpenLog.info("openSDK_LOG.JniInterface",
                                        "-->load lib success:" + libName);
                            } else {
                                openlog.OpenLog.info("openSDK_LOG.JniInterface",
                                        "-->fail, because so is not exists:" + libName);
                            }
                        } else {
                            openlog.OpenLog.info("openSDK_LOG.JniInterface",
                                    "-->load lib fail, because context is null:" + opensdk.SecureLibLoader.libFileName);
                        }
                    } catch (Throwable e) {
                        openlog.OpenLog.error("openSDK_LOG.JniInterface",
                                "-->load lib error:" + opensdk.SecureLibLoader.libFileName, e);
                    }
                }
                // Afterwards, if SecureLibLoader's reference still yields an activity, a GoodsItem
                // of kind 11 holding this loader and the activity is run on that activity's UI
                // thread. A cleared reference skips this.
                Reference reference = ((opensdk.SecureLibLoader) tertiary).activityRef;
                if (reference != null) {
                    Activity activity = (Activity) reference.get();
                    if (activity != null) {
                        Runnable runnable = new GoodsItem(11, this, activity);
                        activity.runOnUiThread(runnable);
                    }
                }
                return;
            }
            case 3: { // parse the push intent into messages and hand them to the registered processors
                Context context = (Context) primary;
                Intent intent = (Intent) secondary;
                Service iDataMessageCallBackService = (Service) tertiary;
                List<BaseMode> tasks = null;
                // A null intent leaves tasks null, so neither pass below runs.
                if (intent != null) {
                    int type = 0;
                    try {
                        String typeStr = ExtraDecoder.decode(intent.getStringExtra("type"));
                        type = Integer.parseInt(typeStr);
                    } catch (Exception e) {
                        PushLog.error("MessageParser--getMessageByIntent--Exception:" + e.getMessage());
                        // An undecodable or non-numeric type becomes 4096. That value matches none
                        // of 4105, 4103, 4098 or 4108, so no parser produces a message.
                        type = 4096;
                    }
                    PushLog.debug("MessageParser--getMessageByIntent--type:" + type);
                    tasks = new ArrayList<BaseMode>();
                    // Each registered parser entry yields at most one message for this intent.
                    // Entries with tag 0 build a CommandMessage for type 4105, and every other tag
                    // builds a DataMessage for 4103, 4098 or 4108. Two entries with the same tag
                    // therefore add the same kind of message twice.
                    ArrayList<parser.MessageParserEntry> tagList = push.PushRegistry.INSTANCE.parsers;
                    for (parser.MessageParserEntry tag : tagList) {
                        if (tag != null) {
                            BaseMode message = null;
                            switch (tag.tag) {
                                case 0:
                                    if (4105 == type) {
                                        pushmsg.CommandMessage clickMessage = null;
                                        try {
                                            clickMessage = new pushmsg.CommandMessage();
                                            // code starts at -2, so a failure before the code
                                            // extra is parsed leaves -2. The catch keeps the
                                            // partly filled message, the finally still copies
                                            // miniProgramPkg, and that message is added.
                                            clickMessage.code =-2;
                                            String cmd = intent.getStringExtra("command");
                                            clickMessage.command = Integer.parseInt(ExtraDecoder.decode(cmd));
                                            String code = intent.getStringExtra("code");
                                            clickMessage.code = Integer.parseInt(ExtraDecoder.decode(code));
                                            clickMessage.content = ExtraDecoder.decode(
                                                    intent.getStringExtra("content"));
                                            String appKey = intent.getStringExtra("appKey");
                                            appKey = ExtraDecoder.decode(appKey);
                                            String appSecret = intent.getStringExtra("appSecret");
                                            appSecret = ExtraDecoder.decode(appSecret);
                                            clickMessage.appPackage = ExtraDecoder.decode(
                                                    intent.getStringExtra("appPackage"));
                                        } catch (Exception e) {
                                            PushLog.debug("OnHandleIntent--" + e.getMessage());
                                        } finally {
                                            PushLog.info("iIi1I11l","parseMessageByIntent() finally will get miniProgramPkg");
                                            if (clickMessage != null) {
                                                try {
                                                    String miniProgramPkg = intent.getStringExtra("miniProgramPkg");
                                                    PushLog.info("iIi1I11l", "parseMessageByIntent() miniProgramPkg : message is not null and will get miniProgramPkg from intent .");
                                                    clickMessage.miniProgramPkg = miniProgramPkg;
                                                    PushLog.debug("OnHandleIntent-message:" + clickMessage.toString());
                                                } catch (Exception e) {
                                                    PushLog.debug("OnHandleIntent--" + e.getMessage() + " ");
                                                }
                                            }
                                        }
                                        message = clickMessage;
                                    }
                                    break;

                                default:
                                    try {
                                        // Only these three types build a DataMessage. Any other
                                        // type leaves the switch through the break in the else
                                        // branch, so push_transmit is not reported for it.
                                        if (4103 == type || 4098 == type || 4108 == type) {
                                            message = new DataMessage();
                                            ((DataMessage) message).setMessageID(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("messageID")));
                                            ((DataMessage) message).setTaskID(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("taskID")));
                                            ((DataMessage) message).setGlobalId(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("globalID")));
                                            ((DataMessage) message).setAppPackage(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("appPackage")));
                                            ((DataMessage) message).setTitle(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("title")));
                                            ((DataMessage) message).setContent(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("content")));
                                            ((DataMessage) message).setDescription(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("description")));
                                            // An empty notifyID becomes 0. A non-numeric one
                                            // throws NumberFormatException, which the catch below
                                            // turns into a null message.
                                            String notifyID = ExtraDecoder.decode(
                                                    intent.getStringExtra("notifyID"));
                                            ((DataMessage) message).setNotifyID(
                                                    TextUtils.isEmpty(notifyID)
                                                            ? 0 :
                                                            Integer.parseInt(notifyID));
                                            ((DataMessage) message).setMiniProgramPkg(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("miniProgramPkg")));
                                            ((DataMessage) message).setMessageType(type);
                                            ((DataMessage) message).setEventId(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("eventId")));
                                            ((DataMessage) message).setStatisticsExtra(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("statistics_extra")));
                                            String dataExtra = ExtraDecoder.decode(
                                                    intent.getStringExtra("data_extra"));
                                            ((DataMessage) message).setDataExtra(dataExtra);
                                            // msg_command is read from the decoded data_extra
                                            // JSON. Missing or malformed JSON leaves an empty
                                            // string, which becomes 0. {"msg_command":"7"} gives
                                            // 7, and a non-numeric value discards the message
                                            // through the outer catch.
                                            String msgCommand = "";
                                            if (!TextUtils.isEmpty(dataExtra)) {
                                                try {
                                                    JSONObject dataExtraJson =
                                                            new JSONObject(dataExtra);
                                                    msgCommand = dataExtraJson.optString(
                                                            "msg_command");
                                                } catch (JSONException e) {
                                                    PushLog.debug(e.getMessage());
                                                }
                                            }
                                            ((DataMessage) message).setMsgCommand(
                                                    TextUtils.isEmpty(msgCommand) ? 0 :
                                                            Integer.parseInt(msgCommand));
                                            ((DataMessage) message).setBalanceTime(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("balanceTime")));
                                            ((DataMessage) message).setStartDate(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("startDate")));
                                            ((DataMessage) message).setEndDate(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("endDate")));
                                            ((DataMessage) message).setTimeRanges(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("timeRanges")));
                                            ((DataMessage) message).setRule(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("rule")));
                                            ((DataMessage) message).setForcedDelivery(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("forcedDelivery")));
                                            ((DataMessage) message).setDistinctContent(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("distinctBycontent")));
                                            ((DataMessage) message).setAppId(
                                                    ExtraDecoder.decode(
                                                            intent.getStringExtra("appID")));
                                        } else {
                                            // other types are not data messages and are not reported
                                            break;
                                        }
                                    } catch (Exception e) {
                                        // Any exception while filling drops the whole message, but
                                        // the report below still runs, with null.
                                        PushLog.debug("OnHandleIntent--" + e.getMessage());
                                        message = null;
                                    }
                                    // Reached only for the three data types, whether or not
                                    // filling succeeded, so failed messages are reported too.
                                    PushEventReporter.report(context, "push_transmit", (DataMessage) message);
                                    break;
                            }

                            if (message != null) {
                                tasks.add(message);
                            }
                        }
                    }
                }
                // Second pass: each message is offered to every registered processor. Processors
                // of type 0 take 4105 command messages, and all others take only 4103. Types 4098
                // and 4108 are parsed and reported but reach no processor here.
                if (tasks != null) {
                    for (BaseMode mode : tasks) {
                        if (mode != null) {
                            ArrayList<processor.ResultProcessor> tagList =
                                    push.PushRegistry.INSTANCE.processors;
                            for (processor.ResultProcessor tag : tagList) {
                                if (tag != null) {
                                    Runnable callbackTask = null;
                                    switch (tag.type) {
                                        case 0:
                                            if (mode.getType() == 4105) {
                                                pushmsg.CommandMessage message = (pushmsg.CommandMessage) mode;
                                                PushLog.debug(
                                                        "mcssdk-CallBackResultProcessor:" +
                                                                message.toString());
                                                // The callback is posted rather than run, so it
                                                // executes on the main handler's thread after this
                                                // job returns.
                                                callbackTask =
                                                        new GoodsItem(3, tag, message);
                                                util.ThreadHelper.mainHandler.post(callbackTask);
                                            }
                                            break;
                                        default:
                                            if (mode.getType() == 4103) {
                                                DataMessage message = (DataMessage) mode;
                                                // The service slot is cast back to
                                                // IDataMessageCallBackService, which the
                                                // constructor's cast already required it to be.
                                                callbackTask =
                                                        new processor.DataMessageTask(
                                                                tag,
                                                                message,
                                                                context,
                                                                (IDataMessageCallBackService) iDataMessageCallBackService);
                                                util.ThreadHelper.mainHandler.post(callbackTask);
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 4: { // hand the event to its transport backend
                scheduling.EventScheduler task = (scheduling.EventScheduler) primary;
                runtime.TransportContext context = (runtime.TransportContext) secondary;
                // The backend is looked up by the name carried in the transport context. An
                // unregistered name only logs a warning, and the event is dropped.
                String backendName = context.backendName;
                runtime.TransportEvent event = (runtime.TransportEvent) tertiary;
                Logger logger = scheduling.EventScheduler.LOGGER;
                try {
                    backends.TransportBackend backend = task.backendRegistry.get(backendName);
                    if (backend == null) {
                        String msg = "Transport backend \'" + backendName
                                + "\' is not registered";
                        logger.warning(msg);
                        new IllegalArgumentException(msg);
                    } else {
                        // The decorated event from the backend, not the original, is what gets
                        // scheduled.
                        runtime.TransportEvent decorated =
                                ((transport.BackendImpl) (backend)).decorate(event);
                        sync.Guard guard = task.guard;
                        // The scheduling work is wrapped as an I1l11iiI_2 of kind 8 and run
                        // through task.guard. The guard must be a persistence.EventStore, or the
                        // cast throws and the catch logs it as a scheduling error.
                        I1l11iiI_2 scheduleTask =
                                new I1l11iiI_2(
                                        task, context, decorated, 8);
                        ((persistence.EventStore) (guard)).runGuarded(scheduleTask);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 5: {
                // Task 5 shows a certificate-validation warning dialog on the H5PayActivity in
                // primary. Its one button, labelled "确定", uses a ConfirmClickListener that holds
                // this loader.
                paydialog.ConfirmClickListener listener2 = new paydialog.ConfirmClickListener(this);
                AlertDialog.Builder dialog = new AlertDialog.Builder((H5PayActivity) primary);
                if (!TextUtils.isEmpty(null)) {
                    dialog.setPositiveButton(null, listener2);
                }
                String negative = "确定";
                if (!TextUtils.isEmpty(negative)) {
                    dialog.setNegativeButton(negative, listener2);
                }
                dialog.setTitle("安全警告");
                dialog.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog res = dialog.create();
                // The dialog cannot be dismissed by touching outside it, and key presses go to
                // DialogKeyListener. A failure in show() is caught and goes no further.
                res.setCanceledOnTouchOutside(false);
                res.setOnKeyListener(new paydialog.DialogKeyListener());
                try {
                    res.show();
                } catch (Throwable e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    sw.toString();
                }
                return;
            }
            case 6:
                downloadFile();
                return;
            case 7:
                startActivitySafely();
                return;
            case 8:
                commitRequestStats();
                return;
            case 9:
                saveToken();
                return;
            case 10: {
                List list = (List) secondary;
                String code = (String) tertiary;
                ((SelectTypeView) primary).populateItems(code, list);
                return;
            }
            case 11: {
                payment.PayRequestContext productMessageConfig = (payment.PayRequestContext) primary;
                String json = (String) secondary;
                // The slots are passed to PayTask.a in the order tertiary, primary, secondary.
                PayTask.a((PayTask) tertiary, productMessageConfig, json);
                return;
            }
            default: { // fill in the common log details and dispatch the event
                EventLogClient task = (EventLogClient) primary;
                logevent.LogEvent context = (logevent.LogEvent) secondary;
                EventType category = EventType.INPUT_IMAGE_CONSTRUCTION;
                String label = (String) tertiary;
                // The event's payload must be a LogStore. Its holder is overwritten with
                // INPUT_IMAGE_CONSTRUCTION for every event that goes through this branch.
                LogStore diagContext = (LogStore) (context.payload);
                ((LogStore) (diagContext)).holder = category;
                DeviceInfo deviceInfo = (DeviceInfo) ((LogStore) (diagContext)).context;
                // "NA" stands in when there is no DeviceInfo or its country code is null or empty.
                String countryCode = "NA";
                if (deviceInfo != null) {
                    int i = InitFlag.value;
                    countryCode = deviceInfo.countryCode;
                    if (countryCode == null || countryCode.isEmpty()) {
                        countryCode = "NA";
                    }
                }
                logdetails.CommonDetails commonDetails = new logdetails.CommonDetails();
                commonDetails.appName = task.appName;
                commonDetails.appVersion = task.appVersion;
                TagList languages;
                // the system language tags are collected once and cached
                synchronized (EventLogClient.class) {
                    languages = EventLogClient.languageTags;
                    if (languages == null) {
                        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem()
                                .getConfiguration());
                        // The array starts at 4 slots and grows to length + length/2 + 1 when
                        // full. Adding a fifth tag gives 7 slots, and adding an eighth gives 11.
                        // An overflowing length is clamped to Integer.MAX_VALUE.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int index = 0; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            convert.TagConverter converter = localefmt.LanguageTags.converter;
                            String languageTag = locale.toLanguageTag();
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = languageTag;
                            count = newCount;
                        }
                        TagCursor emptyCursor = TagLists.EMPTY_CURSOR;
                        // With no locales the shared TagList.EMPTY is cached. Otherwise the list
                        // covers only the first count slots of the array.
                        languages = count == 0 ? TagList.EMPTY : new TagList(tags, count);
                        EventLogClient.languageTags = languages;
                    }
                }
                commonDetails.languages = languages;
                commonDetails.enabled = true;
                commonDetails.countryCode = countryCode;
                commonDetails.label = label;
                // The cached instance ID is used when present. Otherwise instanceIdSource.fetch()
                // is called on this thread for every event.
                commonDetails.instanceId = task.cachedInstanceId.isPresent()
                        ? (String) task.cachedInstanceId.get()
                        : task.instanceIdSource.fetch();
                int MIN_LOG_SOURCE = 10;
                commonDetails.logSource = MIN_LOG_SOURCE;
                commonDetails.sdkVersion = task.sdkVersion;

                // The details are attached to the same event object before dispatch, so the
                // dispatcher sees the filled fields.
                context.details = commonDetails;
                task.dispatcher.dispatch(context);
                return;
            }
        }
    }
}
