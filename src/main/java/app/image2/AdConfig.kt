package app.image2

/**
 * Splash ad state read on the way from the splash to MainActivity. [ready] is set once the ad SDK
 * has started; no splash ad is enabled unless [splashEnabled], [splashReady] and [splashCodeId]
 * are set.
 */
object AdConfig {
    @JvmField
    @Volatile
    var ready: Boolean = false

    @JvmField
    var splashEnabled: Boolean = false

    @JvmField
    var splashReady: Boolean = false

    @JvmField
    var splashCodeId: Int? = null
}
