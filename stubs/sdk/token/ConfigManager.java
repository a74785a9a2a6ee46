// Stand-in for the Tencent (QQ) open SDK's temporary store of pending callbacks (TemporaryStorage),
// which is not available here: only the members WebPageClient uses.
package token;

public class ConfigManager {
    public static ConfigManager instance;
    public static int requestCounter;

    public final int kind;
    public Object pending;

    public ConfigManager(int kind) {
        this.kind = kind;
    }
}
