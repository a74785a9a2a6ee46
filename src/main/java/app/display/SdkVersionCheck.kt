package app.display

/**
 * Returns whether the device runs API level 30 (Android R) or above.
 */
object SdkVersionCheck : () -> Boolean {
    /**
     * The object itself is callable, so it fits wherever a () -> Boolean is expected.
     */
    override fun invoke() = android.os.Build.VERSION.SDK_INT >= 30
}
