/*
 * Static helpers for a push client. They read package version, icon and meta-data through
 * PackageManager, map channel names and enum constants to codes, build a switch config from
 * numbered settings, and probe notification permission through NotificationManager, AppOpsManager
 * and reflection. The status helpers share one code scheme (1 unknown, 2 enabled, 3 disabled), and
 * checkNotificationOp turns to app-op checks only when getNotificationStatus returns 1.
 * sEnumByName is built lazily and then shared by all callers, and sLogConfig decides whether
 * client reports are sent from outside the report's target package.
 */
package app.diag;

import config.LogConfig;

import logging.Logger;

import messaging.PushMessageSender;

import pushconfig.PushSwitchConfig;
import pushconfig.PushSwitchConfigBuilder;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class PushUtils {
	public static Context sAppContext;
	public static LogConfig sLogConfig;
	public static String sCachedName;
	public static HashMap<String, PushChannel> sEnumByName = null;

	/**
	 * Any lookup failure, including an absent package or a null context, is swallowed and yields
	 * "1.0".
	 */
	public static String getVersionName(Context param0, String param1) {
		PackageInfo pi = null;
		try {
			pi = param0.getPackageManager().getPackageInfo(param1, PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
		}
		return pi != null ? pi.versionName : "1.0";
	}

	/**
	 * Uses the same lookup as getVersionName, falling back to 0 when the package can't be read.
	 */
	public static int getVersionCode(Context param0, String param1) {
		PackageInfo pi = null;
		try {
			pi = param0.getPackageManager().getPackageInfo(param1, PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
		}
		return pi != null ? pi.versionCode : 0;
	}

	/**
	 * Prefers the icon resource and uses logo only when icon is 0. Returns 0 when both are 0 or
	 * the app is not found.
	 */
	public static int getAppIconResId(Context param0, String param1) {
		int logoId = 0;
		ApplicationInfo applicationInfo = getApplicationInfoSafe(param0, param1);
		if (applicationInfo != null) {
			logoId = applicationInfo.icon;
			if (logoId == 0) {
				logoId = applicationInfo.logo;
			}
		}
		return logoId;
	}

	/**
	 * Only a null value or a null map skips the put, so a null key with a non-null value is still
	 * stored.
	 */
	public static void putIfNotNull(String param0, String param1, HashMap param2) {
		if (param2 != null && param1 != null) {
			param2.put(param0, param1);
		}
	}

	/**
	 * Builds the lowercase-name map on first use under the PushChannel class lock, so later
	 * lookups run without locking. Matching ignores case: "ABC" and "abc" hit the same entry. If
	 * two constants share a lowercase name, the later one in values() wins. An unknown name yields
	 * Invalid.
	 */
	public static PushChannel valueOfIgnoreCase(String channelName) {
		if (sEnumByName == null) {
			synchronized (PushChannel.class) {
				if (sEnumByName == null) {
					sEnumByName = new HashMap<>();
					for (PushChannel pushChannel : PushChannel.values()) {
						sEnumByName.put(pushChannel.channelName.toLowerCase(), pushChannel);
					}
				}
			}
		}
		PushChannel pushChannel2 = sEnumByName.get(channelName.toLowerCase());
		return pushChannel2 == null ? PushChannel.Invalid : pushChannel2;
	}

	/**
	 * Reads two boolean settings and two int settings by key number, with the ints defaulting to
	 * 86400 (24*60*60). The builder stores the booleans as 1 or 0.
	 */
	public static PushSwitchConfig buildSwitchConfig(Context param0) {
		boolean notificationEnabled = com.xiaomi.push.service.I1l11iiI_2.iIiI1III(param0).i1Iiilli(79, false);
		boolean backgroundEnabled = com.xiaomi.push.service.I1l11iiI_2.iIiI1III(param0).i1Iiilli(104, false);
		int notificationIntervalHours = com.xiaomi.push.service.I1l11iiI_2.iIiI1III(param0).i1i11I1I(81, 24 * 60 * 60);
		int backgroundIntervalHours = com.xiaomi.push.service.I1l11iiI_2.iIiI1III(param0).i1i11I1I(80, 24 * 60 * 60);
		PushSwitchConfigBuilder builder = PushSwitchConfig.builder();
		builder.flag104 = backgroundEnabled ? 1 : 0;
		builder.interval80 = backgroundIntervalHours;
		builder.flag79 = notificationEnabled ? 1 : 0;
		builder.interval81 = notificationIntervalHours;
		return builder.build(param0);
	}

	// 3 = stable, 2 = development, 1 = other MIUI build, 0 = not MIUI
	public static int getMiuiRomType() {
		try {
			// Any reflection failure, including the class being absent, maps to 0. The stable flag
			// is checked before the development flag, so it takes priority.
			Class<?> cls = loadClassSafe(null, "miui.os.Build");
			if (cls.getField("IS_STABLE_VERSION").getBoolean(null)) {
				return 3;
			}
			return cls.getField("IS_DEVELOPMENT_VERSION").getBoolean(null) ? 2 : 1;
		} catch (Exception e) {
			return 0;
		}
	}

	// 2 = enabled, 3 = disabled, 1 = unknown
	public static int getNotificationStatus(Context context, ApplicationInfo applicationInfo) {
		int i = Build.VERSION.SDK_INT;
		if (applicationInfo != null) {
			try {
				Object systemService;
				Boolean isNotificationEnabled = null;
				// The caller's own package is answered by the public NotificationManager API.
				// Other packages need a per-package query by reflection: through the notification
				// service's getService on API 29 and later, or through the "security" service
				// below that.
				if (applicationInfo.packageName.equals(context.getPackageName())) {
					isNotificationEnabled = ((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled();
				} else {
					if (i >= 29) {
						systemService = ReflectionHelper.invokeMethod(context.getSystemService("notification"), "getService");
					} else {
						systemService = context.getSystemService("security");
					}
					if (systemService !=null) {
						isNotificationEnabled = (Boolean) ReflectionHelper.invokeMethodWithArgs(systemService, "areNotificationsEnabledForPackage", applicationInfo.packageName, applicationInfo.uid);
					}
				}
				// A null answer, a missing service or any exception falls through to 1, as does a
				// null applicationInfo.
				if (isNotificationEnabled != null) {
					return isNotificationEnabled.booleanValue() ? 2 : 3;
				}
			} catch (Exception e) {
				Logger.w("are notifications enabled error " + e);
			}
		}
		return 1;
	}

	public static int checkNotificationOp(Context context, String packageName, boolean isOpAllow) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			return 1;
		}
		try {
			ApplicationInfo applicationInfo;
			if (packageName.equals(context.getPackageName())) {
				applicationInfo = context.getApplicationInfo();
			} else {
				applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
			}
			int notificationStatus = getNotificationStatus(context, applicationInfo);
			if (notificationStatus != 1) {
				return notificationStatus;
			}
			// The op code is read by reflection; if it can't be read, the status stays unknown.
			Integer opCode = (Integer) ReflectionHelper.getStaticIntField("OP_POST_NOTIFICATION");
			if (opCode == null) {
				return 1;
			}
			Integer appMode = (Integer) ReflectionHelper.invokeMethod((AppOpsManager) context.getSystemService("appops"), "checkOpNoThrow", opCode, applicationInfo.uid, packageName);
			Integer modeAllowed = (Integer) ReflectionHelper.getStaticIntField("MODE_ALLOWED");
			Integer modeIgnored = (Integer) ReflectionHelper.getStaticIntField("MODE_IGNORED");
			Logger.d("get app mode " + appMode + "|" + modeAllowed + "|" + modeIgnored);
			// Falls back to 0 and 1 when the mode constants can't be read by reflection.
			if (modeAllowed == null) {
				modeAllowed = 0;
			}
			if (modeIgnored == null) {
				modeIgnored = 1;
			}
			if (appMode != null) {
				// With isOpAllow, only the ignored mode counts as disabled; without it, only the
				// allowed mode counts as enabled. For example, appMode 4 with allowed 0 and
				// ignored 1 gives 2 on this path but 3 on the other.
				if (isOpAllow) {
					return appMode.equals(modeIgnored) ? 3 : 2;
				}
				if (appMode.equals(modeAllowed)) {
					return 2;
				}
				return 3;
			}
		} catch (Throwable th) {
			Logger.w("get app op error " + th);
		}
		return 1;
	}

	public static int getSupportPushVersionCode(Context context) {
		try {
			// Reads an int from the system UI package's meta-data. The result is 0 when the
			// package, its meta-data or the key is missing.
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.android.systemui", PackageManager.GET_META_DATA);
			if (!(applicationInfo == null || applicationInfo.metaData == null)) {
				return applicationInfo.metaData.getInt("SupportForPushVersionCode");
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return 0;
	}

	/**
	 * Blank names fail at once. On API 29 and later with a context, the context's class loader is
	 * tried first, and any failure there falls back to Class.forName. A Class.forName failure is
	 * logged and rethrown as ClassNotFoundException. getMiuiRomType passes no context, so it
	 * always uses Class.forName.
	 */
	public static Class loadClassSafe(Context context, String className) throws ClassNotFoundException {
		if (className == null || className.trim().length() == 0) {
			throw new ClassNotFoundException("class is empty");
		}
		boolean hasContext = context != null;
		if (hasContext && Build.VERSION.SDK_INT >= 29) {
			try {
				return context.getClassLoader().loadClass(className);
			} catch (Throwable th) {
			}
		}
		try {
			return Class.forName(className);
		} catch (Throwable th) {
			Logger.w("loadClass fail hasContext= " + hasContext + ", errMsg = " + th.getLocalizedMessage());
			throw new ClassNotFoundException("loadClass fail ", th);
		}
	}

	public static int getEnumCode(Enum<?> enumType) {
		// Gives each enum family its own code block, offset by ordinal: PushMessage from 1001,
		// PushChannel from 2001, ServiceType from 3001. For example, the PushChannel constant with
		// ordinal 2 gives 2003. Other enums and null give -1.
		if (enumType instanceof PushMessage) {
			return 1001 + enumType.ordinal();
		} else if (enumType instanceof PushChannel) {
			return 2001 + enumType.ordinal();
		} else if (!(enumType instanceof ServiceType)) {
			return -1;
		} else {
			return 3001 + enumType.ordinal();
		}
	}

	public static ApplicationInfo getApplicationInfoSafe(Context context, String packageName) {
		ApplicationInfo applicationInfo;
		// Uses the context's own ApplicationInfo for its own package; otherwise it asks
		// PackageManager, logging and returning null when the package is not found.
		if (packageName.equals(context.getPackageName())) {
			applicationInfo = context.getApplicationInfo();
		} else {
			try {
				applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				Logger.w("not found app info " + packageName);
				applicationInfo = null;
			}
		}
		return applicationInfo;
	}
	public static String queryOuid(IBinder iBinder, String packageName, String queryParam) throws RemoteException {
		// Makes a raw binder call with transaction code 1. It writes the interface token, the
		// package name, the query parameter and the "OUID" key in that order, because the remote
		// side reads them by position. readException rethrows a remote failure before the string
		// result is read, and the finally block recycles both parcels even if transact or
		// readException throws.
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
			obtain.writeString(packageName);
			obtain.writeString(queryParam);
			obtain.writeString("OUID");
			iBinder.transact(1, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readString();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}
	public static void sendClientReports(Context context, ArrayList<String> packageNames) {
		try {
			// Each report is sent only when the Ill11lil_2.I1iii check returns false. Inside the
			// report's target package it goes directly to iilIIlI1_2.ilIlIIll; elsewhere it goes
			// through PushMessageSender, and only if sLogConfig is set. One exception stops the
			// remaining packages and is only logged.
			for (String packageName : packageNames) {
				ClientReportData clientReportData = buildClientReportData(context, packageName);
				if (!com.xiaomi.push.service.Ill11lil_2.I1iii(clientReportData, false)) {
					Context applicationContext = context.getApplicationContext();
					if (applicationContext == null || TextUtils.isEmpty(applicationContext.getPackageName()) || !"com.xiaomi.xmsf".equals(applicationContext.getPackageName())) {
						if (sLogConfig != null) {
							PushMessageSender.send(context, clientReportData);
						}
					} else {
						com.xiaomi.push.service.iilIIlI1_2.ilIlIIll(context.getApplicationContext(), clientReportData);
					}
				}
			}
		} catch (Throwable th) {
			Logger.i(th.getMessage());
		}
	}
	public static ClientReportData buildClientReportData(Context context, String packageName) {
		// Returns null for an empty package name. Each report carries counter 1, the current time,
		// this app as source and a fixed target package. issetFlags bits 0 and 2 are set right
		// after counter and fromSdk are assigned, and id comes from Ill11lil_2.iIi1I11l.
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		ClientReportData clientReportData = new ClientReportData();
		clientReportData.category = "category_client_report_data";
		clientReportData.channel = "push_sdk_channel";
		clientReportData.counter = 1L;
		clientReportData.issetFlags.set(0, true);
		clientReportData.data = packageName;
		clientReportData.fromSdk = true;
		clientReportData.issetFlags.set(2, true);
		clientReportData.setTimestamp(System.currentTimeMillis());
		clientReportData.sourcePackage = context.getPackageName();
		clientReportData.targetPackage = "com.xiaomi.xmsf";
		clientReportData.id = com.xiaomi.push.service.Ill11lil_2.iIi1I11l();
		clientReportData.name = "quality_support";
		return clientReportData;
	}
	public static String errorCodeToString(int errorCode) {
		// Maps four fixed codes, 1000, 2000, 3000 and 6000, to E100000, E100001, E100002 and
		// E100003; any other code gives an empty string.
		if (errorCode == 1000) {
			return "E100000";
		} else if (errorCode == 3000) {
			return "E100002";
		} else if (errorCode == 2000) {
			return "E100001";
		} else {
			return errorCode != 6000 ? "" : "E100003";
		}
	}
}
