/*
 * Builds a request form body: caller key/value pairs first, then fixed app and device fields, then
 * stored h and s values when asked for and credentials exist. buildDefaultParams passes a lone
 * empty string, which adds no caller pair because single-element arrays are skipped.
 */
package app.image2

import com.telbevo.remember.app.RememberApplication as AppContext

import android.os.Build
import app.util2.PreferenceUtils
import app.util2.ViewUtils2
import app.util2.getChannelName
import app.util2.hasUserCredentials
import okhttp3.FormBody

object RequestParams {
    @JvmStatic
    fun buildParams(params: Array<out Any?>, useStored: Boolean): FormBody {
        val hashParams = FormBody.Builder()
        // params are read as alternating key/value pairs
        if (params.isNotEmpty() && params.size > 1) {
            // Holds the pending key; null means the next element is read as a key, so an odd
            // trailing key is dropped.
            var key: String? = null
            for (param in params) {
                if (key == null) {
                    key = param.toString().trim()
                } else {
                    // A blank key or null value skips the pair but still resets key, keeping later
                    // pairs aligned; for example ("", 1, "a", 2) adds only a=2.
                    if ("" != key && param != null) {
                        hashParams.add(key, param.toString())
                    }
                    key = null
                }
            }
        }

        hashParams.add(
            "app_version",
            ViewUtils2.getAppVersionName(AppContext.instance)
        )
        hashParams.add(
            "app_version_code",
            ViewUtils2.getAppVersionCode(AppContext.instance).toString()
        )
        hashParams.add("mobileBrand", Build.BRAND)
        hashParams.add("mobileVersion", Build.VERSION.RELEASE)
        hashParams.add("app_channel", getChannelName(AppContext.instance.applicationContext))
        hashParams.add("os", "1")

        // Absent stored values are sent as empty strings.
        if (useStored && hasUserCredentials(AppContext.instance)) {
            hashParams.add(
                "h",
                PreferenceUtils.loadPreference(
                    AppContext.instance,
                    "h",
                    ""
                ) as String
            )
            hashParams.add(
                "s",
                PreferenceUtils.loadPreference(
                    AppContext.instance,
                    "s",
                    ""
                ) as String
            )
        }

        return hashParams.build()
    }

    @JvmStatic
    fun buildDefaultParams(useStored: Boolean): FormBody =
        buildParams(arrayOf<Any?>(""), useStored)
}
