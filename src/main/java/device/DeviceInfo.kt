/*
 * Reads the device model name once, on first access, through lazy.
 */
package device

import android.os.Build

object DeviceInfo {
    @JvmField
    val defaultInfo: Lazy<Any?> = lazy { Build.MODEL }
}
