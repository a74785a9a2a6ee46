// Stand-in for Umeng push vivo channel (not available here): registration does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context application) {
    }
}
