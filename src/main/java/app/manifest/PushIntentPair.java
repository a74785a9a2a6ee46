/*
 * Pairs an Intent with a PushMessageReceiver in final public fields.
 */
package app.manifest;

import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public final class PushIntentPair {
    public final PushMessageReceiver receiver;
    public final Intent intent;

    /**
     * Takes the intent first, the reverse of the field order.
     */
    public PushIntentPair(Intent intent, PushMessageReceiver receiver) {
        this.receiver = receiver;
        this.intent = intent;
    }
}
