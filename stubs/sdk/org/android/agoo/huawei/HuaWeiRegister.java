// Stand-in for Umeng push Huawei HMS channel (not available here): registration does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context application) {
    }
}
