// Stand-in for an SDK's start-up check that GoodsDisplayHandler kind 11 (a kind nothing in the app
// creates) calls; no work.
package startup;

public final class AppInit {
    private AppInit() {
    }

    public static void ensureInitialized() {
    }
}
