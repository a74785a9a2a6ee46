package archive

import android.content.Context

/**
 * The device model kept for the QQ open SDK: [cachedModel] holds the last model stored under
 * "build_model" in the "device_info_file" preferences.
 */
class DeviceInfoCache {
    @JvmField
    var cachedModel: Any? = null

    fun init(context: Context?) {
        // Reads at most once. A stored null, or a missing key, lets the next call read again.
        if (context == null || cachedModel != null) return
        // 4 is Context.MODE_MULTI_PROCESS.
        cachedModel = context.getSharedPreferences("device_info_file", 4).getString("build_model", null)
    }
}
