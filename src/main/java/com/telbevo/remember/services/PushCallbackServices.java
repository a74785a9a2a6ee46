/*
 * Subclass of MeizuPushReceiver adding no members; it keeps all inherited behavior.
 */
package com.telbevo.remember.services;

import org.android.agoo.mezu.MeizuPushReceiver;

public final class PushCallbackServices extends MeizuPushReceiver {
}
