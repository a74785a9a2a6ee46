// Stand-in for Alipay SDK (not available here): no payment can be made, so every pay call returns
// at once with the "cancelled by user" result (resultStatus 6001) and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }

    /** The H5 pay step for a request; nothing is paid here. */
    public static void a(PayTask task, payment.PayRequestContext context, String json) {
    }
}
