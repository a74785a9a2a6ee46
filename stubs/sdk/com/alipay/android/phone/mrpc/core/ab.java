// Stand-in for the Alipay RPC client's call parameters (Alipay security SDK, not available here),
// which GoodsDisplayHandler kind 0 (a kind nothing in the app creates) builds; it keeps the gateway.
package com.alipay.android.phone.mrpc.core;

public class ab {
    public String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
