// Stand-in for Umeng push Honor channel (not available here): registration does nothing.
package org.android.agoo.honor;

import android.content.Context;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context application) {
    }
}
