/*
 * Runs the startup screen. initView sets up fullscreen bars, stamps the start time and takes one
 * of three paths. With the fsc extra it shows an ad handed over through SplashAdHolder. Without
 * stored privacy consent it opens a consent dialog. Otherwise it calls initThirdPartySdks, which
 * sets up analytics, WeChat registration, device-model caching, push channels and the ad SDK, then
 * loads app_base_config. goToMainWhenReady finishes the fsc path, or opens MainActivity once a
 * second has passed since startTime, handing shorter waits to a coroutine. onStart hides the
 * system bars and onStop shows them again.
 */
package com.telbevo.remember.ui.activity;

import model.DialogData;

import archive.AppArchive;

import core.SplashAdHolder;

import splash.MainWaitCoroutine;
import app.splash.SplashActivityListener;
import splash.ConfigLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.telbevo.remember.app.RememberApplication;
import com.telbevo.remember.app.RememberApplication$registerToWechat$1;
import com.telbevo.remember.app.RememberApplication$registerToWechat$2;
import com.telbevo.remember.databinding.SplashActivityBinding;
import com.telbevo.remember.ui.base.BaseActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import archive.DeviceInfoCache;
import app.splash.PushRegisterCallback;

import permission.PermissionGrant;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.coroutines.CoroutineLauncher;

import ui.dialog.PaymentDialog;

import sdklog.SdkLog;

import app.util2.PreferenceUtils;

import app.util2.AppUtilsKt;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONObject;

import lifecycle.CustomAdController;
import lifecycle.AdStartCallback;

/**
 * 欢迎页
 */
public final class SplashActivity extends BaseActivity<SplashActivityBinding> {
    public static final int DEFAULT_FLAG;

    /**
     * 记录启动时间，以便控制最快1秒内显示启动图。
     */
    public long startTime;

    static {
        // DEFAULT_FLAG is assigned 0 here, in the static initializer, not at its declaration.
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void initView() {
        // Transparent status bar, fullscreen and dark status and navigation icons; none of these
        // settings applies until init() is called.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.fullScreen(true);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.init();

        // Stamped before any branch, so the wait in goToMainWhenReady is measured from here.
        startTime = System.currentTimeMillis();

        // 记录开屏展示时间
        PreferenceUtils.saveToPreferences(this, "last_show_splash_time", System.currentTimeMillis());

        // The fsc path reuses an ad already loaded elsewhere. Clearing the holder before showing
        // it means a second launch finds null and finishes at once instead of showing the same ad
        // twice.
        if (getIntent().getBooleanExtra("fsc", false)) {
            CSJSplashAd ad = SplashAdHolder.splashAd;
            if (ad == null) {
                finish();
                return;
            }
            SplashAdHolder.splashAd = null;

            ad.showSplashView(((SplashActivityBinding) getBinding()).container);
            ad.setSplashAdListener(new SplashActivityListener(this));
            return;
        }

        // The preference defaults to false. Until it is stored as true, only the consent dialog
        // (data type 9) is shown, and initView itself never reaches SDK setup.
        boolean isAuth = (Boolean) PreferenceUtils.loadPreference(this, "privacy_auth", Boolean.FALSE);
        if (!isAuth) {
            //弹窗请求隐私政策授权
            new PaymentDialog(this, new DialogData(this, 9)).show();
            return;
        }

        initThirdPartySdks();
    }

    /**
     * 初始化三方sdk
     */
    public final void initThirdPartySdks() {
        // Everything runs inside one try, so a checked failure such as the asset read or JSON
        // parse is rethrown unchanged through sneakyThrow and propagates out of this method.
        try {
            RememberApplication app = RememberApplication.getInstance();
            RememberApplication application = RememberApplication.getInstance();

            // umeng sdk初始化
            UMConfigure.init(application, "YOUR_UMENG_APP_KEY", AppUtilsKt.getChannelName(application),
                    UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
            //注册到微信
            application.getWxApi().registerApp("YOUR_WECHAT_APP_ID");
            // From API 33, a receiver registered at runtime must declare whether it is exported,
            // so RECEIVER_EXPORTED is passed there; older versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= 33) {
                application.registerReceiver(new RememberApplication$registerToWechat$1(application),
                        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                        Context.RECEIVER_EXPORTED);
            } else {
                application.registerReceiver(new RememberApplication$registerToWechat$2(application),
                        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }

            // 同步隐私授权状态和机型到 openSDK
            SdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true");
            // The model is taken from the cache filled by init, falling back to Build.MODEL when
            // the cache is null or empty.
            DeviceInfoCache deviceInfo = AppArchive.deviceInfo;
            Context appContext = RememberApplication.getInstance();
            Context context = null;
            deviceInfo.init(appContext == null ? null : appContext);
            String model = (String) deviceInfo.cachedModel;
            if (model == null || model.isEmpty()) {
                model = Build.MODEL;
            }
            SdkLog.info("openSDK_LOG.Tencent",
                    "setIsPermissionGranted, isPermissionGranted: true, model = " + model);
            // A blank model is logged as an error and replaced, so "  " becomes "unknown" before
            // it is stored.
            if (model == null || model.trim().isEmpty()) {
                SdkLog.error("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [" + model + "]");
                model = "unknown";
            }
            PermissionGrant.granted = true;
            Context currentContext = RememberApplication.getInstance();
            if (currentContext != null) {
                context = currentContext;
            }
            SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, model = ".concat(model));
            boolean empty = model.trim().isEmpty();
            String json = "";
            if (empty) {
                deviceInfo.cachedModel = "";
                if (context != null) {
                    // Mode 4 is Context.MODE_MULTI_PROCESS, and commit() writes synchronously
                    // before continuing.
                    context.getSharedPreferences("device_info_file", 4).edit().remove("build_model").commit();
                }
            } else {
                String cached = (String) deviceInfo.cachedModel;
                // When the cached value already equals the model, the preference write is skipped;
                // otherwise the cache is updated first and then persisted, provided a context
                // exists.
                if (cached != null && cached.equals(model)) {
                    SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, needn't update sp.");
                } else {
                    deviceInfo.cachedModel = model;
                    if (context != null) {
                        context.getSharedPreferences("device_info_file", 4).edit()
                                .putString("build_model", (String) deviceInfo.cachedModel).commit();
                        SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, update sp.");
                    }
                }
            }

            // 获取消息推送代理实例
            PushAgent mPushAgent = PushAgent.getInstance(application.getApplicationContext());

            // 注册到第三方推送
            MiPushRegistar.register(application, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false);
            HuaWeiRegister.register(application);
            MeizuRegister.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            VivoRegister.register(application);
            HonorRegister.register(application);
            mPushAgent.register(new PushRegisterCallback(application));

            //广告总sdk初始化
            InputStream stream = application.getResources().getAssets().open("site_config_5608144.json");
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                json = json + line;
            }
            // A malformed file throws JSONException here; the catch rethrows it, and the ad SDK is
            // then never initialized.
            JSONObject localConfig = new JSONObject(json);
            TTAdConfig.Builder builder = new TTAdConfig.Builder();
            builder.appId("YOUR_CSJ_APP_ID");
            //应用名称
            builder.appName(AppUtilsKt.getLocalizedString(2131820600));
            //是否支持多进程，true支持
            builder.supportMultiProcess(true);
            // Mediation receives whether WeChat is installed, the WeChat app id and the parsed
            // local config, and all of these are set before build().
            builder.useMediation(true);
            MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
            mediationBuilder.setWxInstalled(application.getWxApi().isWXAppInstalled());
            mediationBuilder.setWxAppId("YOUR_WECHAT_APP_ID");
            mediationBuilder.setCustomLocalConfig(localConfig);
            builder.setMediationConfig(mediationBuilder.build());
            builder.customController(new CustomAdController());
            // init must come before start, and start reports back through AdStartCallback.
            TTAdSdk.init(application, builder.build());
            //启动广告
            TTAdSdk.start(new AdStartCallback());

            // This is the last step. It runs only after every earlier call succeeded, and its
            // callback is built with this activity and the value 1.
            AppUtilsKt.loadConfig("app_base_config", new ConfigLoadCallback(this, 1));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 尝试进入主页
     */
    public final void goToMainWhenReady() {
        // On the fsc path this screen only closes itself and never opens MainActivity.
        if (getIntent().getBooleanExtra("fsc", false)) {
            finish();
            return;
        }

        // Example: if the start was 400 ms ago, duration is 400 and the coroutine is given 400. If
        // it was 1200 ms ago, MainActivity opens at once and this screen finishes.
        long duration = System.currentTimeMillis() - startTime;
        if (duration >= 1000L) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            CoroutineLauncher.launch(CoroutineLauncher.scope(), null, new MainWaitCoroutine(duration, this, null), 3);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Checks three child views in order and keeps the id of the check in progress, so the
        // exception names the first one missing. Only the FrameLayout and the root, cast to
        // LinearLayout, reach the binding; the ImageView and TextView are only required to exist.
        View view = getLayoutInflater().inflate(2131493070, null, false);
        int id = 2131296341;
        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296341);
        if (layout != null) {
            id = 2131296836;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131296836) != null) {
                id = 2131297180;
                if ((TextView) ViewBindings.findChildViewById(view, 2131297180) != null) {
                    return new SplashActivityBinding(layout, (LinearLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        // Bars are hidden while visible and shown again in onStop, so leaving this screen does not
        // leave the system bars hidden.
        super.onStart();
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.init();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarHide.FLAG_SHOW_BAR);
        bar.init();
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unwrapped. The RuntimeException
     * return type only lets callers write throw sneakyThrow(t) as a statement that ends the flow.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
