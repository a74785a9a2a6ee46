// Stand-in for Tencent QQ open SDK (not available here): holds the flag (under the name the code
// calls) that marks the SDK's native security library as loaded in this process.
package com.tencent.open.web.security;

public final class JniInterface {
    public static boolean iIi1I11l;

    private JniInterface() {
    }
}
