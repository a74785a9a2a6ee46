/*
 * Holds a late-set Context and URL-encodes strings as UTF-8, passing null through.
 */
package device

import android.content.Context
import java.net.URLEncoder

object SdkEnv {
    lateinit var context: Context

    @JvmStatic
    fun encode(s: String?): String? = s?.let { URLEncoder.encode(it, "UTF-8") }
}
