/*
 * Forwards this activity's intents to a PushMessageHandler: the activity and its first intent in
 * onCreate, and each later intent in onNewIntent.
 */
package com.telbevo.remember.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import mfrpush.PushMessageHandler

class MfrMessageActivity : Activity() {
    @JvmField
    val pushMessageHandler = PushMessageHandler()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        pushMessageHandler.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pushMessageHandler.onNewIntent(intent)
    }
}
