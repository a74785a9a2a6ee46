/*
 * Static forwarders to android.util.Log that Java can call; each passes the tag and message
 * unchanged. The v/d, i/info and e/error pairs log at the same level.
 */
package sdklog

import android.util.Log

object SdkLog {
    @JvmStatic fun v(tag: String, msg: String) { Log.v(tag, msg) }
    @JvmStatic fun d(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun i(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    /**
     * When t is null, only the message is logged, with no stack trace.
     */
    @JvmStatic fun e(tag: String, msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }
    @JvmStatic fun error(tag: String, msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }
    /** The two-argument form for Java callers (SplashActivity). */
    @JvmStatic fun error(tag: String, msg: String) { Log.e(tag, msg) }
}
