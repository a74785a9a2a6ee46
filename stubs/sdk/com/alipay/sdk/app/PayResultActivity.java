// Stand-in for Alipay SDK (not available here): the SDK's payment result screen; it shows nothing
// and closes at once.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

public class PayResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
