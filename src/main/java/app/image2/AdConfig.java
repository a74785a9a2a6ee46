package app.image2;

/**
 * Ad state shared by the splash screen: whether the ads SDK has started, whether the splash ad is
 * switched on by the app config and ready to load, and the splash ad slot id.
 */
public final class AdConfig {
    /** Set once the ads SDK reports a successful start. */
    public static volatile boolean ready;

    /** Splash ads switched on by the app config. */
    public static volatile boolean splashEnabled;

    /** The splash ad can be requested (SDK started and a slot is configured). */
    public static volatile boolean splashReady;

    /** The splash ad slot id from the app config, or null when none is configured. */
    public static volatile Integer splashCodeId;

    /**
     * Never instantiated. Each field is volatile, so writes show on other threads, but no two
     * fields change together.
     */
    private AdConfig() {
    }
}
