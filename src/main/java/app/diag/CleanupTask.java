/*
 * Runs one of three chores, chosen by the taskType given at construction together with path. Type
 * 0 asks CacheManager to remove the entry for path. Type 1 deletes the entries of directory path
 * that OldFileFilter accepts for a cutoff one day back. Any other type reads path as a Set-Cookie
 * header and, when CookieManager holds a session, copies the cookie with the matching name into
 * that session and saves it.
 */
package app.diag;

import app.cleanup.OldFileFilter;
import app.cookies.CookieManager;
import app.files.FileDeleter;
import app.session.CookieSession;

import anet.channel.util.ALog;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.io.File;
import java.net.HttpCookie;
import java.util.Iterator;

public final class CleanupTask implements Runnable {
    public final String path;
    public final int taskType;

    public CleanupTask(String str, int i) {
        this.taskType = i;
        this.path = str;
    }

    @Override
    public final void run() {
        String str;
        switch (this.taskType) {
            case 0:
                CacheManager.getInstance().removeCache(this.path, true);
                return;
            case 1:
                // 86400000 ms is 24 hours, so the cutoff is the current time minus one day, passed
                // to the filter as a decimal string.
                String valueOf = String.valueOf(System.currentTimeMillis() - 86400000L);
                File file = new File(this.path);
                // Starts empty so that a path that is not a directory, or does not exist, leads to
                // no deletions.
                File[] fileArr = new File[0];
                if (file.isDirectory()) {
                    fileArr = file.listFiles(new OldFileFilter(valueOf));
                }
                for (File file2 : fileArr) {
                    FileDeleter.delete(file2.getPath());
                    DebugLogger.i("AbstractPushNotification", "Delete file directory " + file2.getName() + "\n");
                }
                return;
            default:
                if (CookieManager.session != null) {
                    try {
                        // HttpCookie.parse throws IllegalArgumentException on a malformed header;
                        // the catch below logs that and leaves the session unchanged.
                        Iterator<HttpCookie> it = HttpCookie.parse(this.path).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                str = null;
                                break;
                            }
                            HttpCookie next = it.next();
                            String name = next.getName();
                            CookieSession cookieSession = CookieManager.session;
                            if (name.equals((String) cookieSession.cookieName)) {
                                str = next.toString();
                                CookieManager.session.cookie = str;
                                CookieManager.session.domain = next.getDomain();
                                break;
                            }
                        }
                        // str stays null when no parsed cookie carries the session's name, and
                        // then neither url nor the saved state changes.
                        if (str != null) {
                            CookieManager.session.url = this.path;
                            CookieManager.session.save();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e, new Object[0]);
                        return;
                    }
                }
                return;
        }
    }
}
