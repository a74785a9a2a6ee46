package app.util2

import android.os.Handler
import android.os.Looper

/** The app-wide helpers (localized strings, the feedback check, main-thread runs) under one name, for callers that name an object. */
object AppUtils {
    @JvmStatic
    fun getLocalizedString(resId: Int): String = app.util2.getLocalizedString(resId)

    /**
     * Same result as getLocalizedString under a second name.
     */
    @JvmStatic
    fun getString(resId: Int): String = getLocalizedString(resId)

    @JvmStatic
    fun checkFeedbackUnread(callback: (Boolean) -> Any?) = app.util2.checkFeedbackUnread(callback)

    /** Runs [action] on the main thread, after what is already queued there. */
    @JvmStatic
    fun run(action: Runnable) {
        // A new Handler on every call; even from the main thread, the action is deferred, not run
        // at once.
        Handler(Looper.getMainLooper()).post(action)
    }
}
