// Stand-in for the Alipay SDK's offline H5 resource package, which is not available here: the
// package is off, so no request is served from local files.
package h5paybridge;

import java.util.HashMap;
import java.util.Map;

public final class Defaults {
    public static final OfflineState defaultState = new OfflineState();

    private Defaults() {
    }

    public static final class OfflineState {
        public boolean isEnabled = false;
        public String baseDir = "";
        public final Map<String, String> fileMap = new HashMap<>();
    }
}
