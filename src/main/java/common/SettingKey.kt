package common

import android.os.Build

/** Initializers of device settings read once through LazyFactory. */
object SettingKey {
    /** Whether the window follows the keyboard through window insets (API 30 and up). */
    @JvmField
    val ADJUST_RESIZE: () -> Boolean = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }
}
