/*
 * Runs one of two jobs chosen by the task type given at construction. Type 0 hands the context to
 * MessageHandleService.a. Any other type fetches this app's own PackageInfo and passes it through
 * three ManifestHelper checks in order.
 */
package app.manifest;

import manifestcheck.ManifestHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.xiaomi.mipush.sdk.MessageHandleService;

/**
 * 按任务类型执行：0 交给 {@link MessageHandleService}，其余检查 {@code AndroidManifest.xml} 静态配置信息
 */
public final class ManifestChecker implements Runnable {
  @Override
  public final void run() {
    final Context context = this.context;

    switch (taskType) {
      case 0x0:
        MessageHandleService.a(context);
        break;
      default:
        try {
          // Looks up the running package itself; the flag bits ask PackageManager for extra
          // sections in the returned PackageInfo.
          PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0x1204);
          ManifestHelper.checkContext(context);
          ManifestHelper.checkPackageInfo(context, info);
          ManifestHelper.validatePackageInfo(context, info);
        } catch (Throwable th) {
          Log.e("ManifestChecker", "", th);
        }
        break;
    }
  }

  public ManifestChecker(final Context context, final int taskType) {
    this.taskType = taskType;
    this.context = context;
  }

  public final int taskType;

  public final Context context;
}
