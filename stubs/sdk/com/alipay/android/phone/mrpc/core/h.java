// Stand-in for the Alipay RPC client factory (Alipay security SDK, not available here), which
// GoodsDisplayHandler kind 0 (a kind nothing in the app creates) calls: there is no RPC here, so no
// service proxy is made (null).
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class h {
    public h(Context context) {
    }

    public <T> T a(Class<T> serviceClass, ab params) {
        return null;
    }
}
