// Stand-in for Tencent QQ connect SDK (not available here): the SDK's helper screen that would open
// QQ for login; QQ is not available, so it reports a cancel (RESULT_CANCELED) and closes.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
