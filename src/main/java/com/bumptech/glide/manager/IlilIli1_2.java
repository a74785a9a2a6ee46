/*
 * Forwards network availability changes as i1Iiilli_2 runnables posted to the main thread handler,
 * true when a network appears and false when it is lost. The work then runs on the main thread
 * rather than on the thread that delivers callbacks.
 */
package com.bumptech.glide.manager;

import android.net.ConnectivityManager;
import android.net.Network;

import util.MainThreadHandler;

public final class IlilIli1_2 extends ConnectivityManager.NetworkCallback {
    public final ll11i1Ii_2 iIi1I11l;

    public IlilIli1_2(ll11i1Ii_2 progressDrawable) {
        this.iIi1I11l = progressDrawable;
    }

    public final void onAvailable(Network network) {
        i1Iiilli_2 runnable = new i1Iiilli_2(this, true, 0);
        MainThreadHandler.get().post(runnable);
    }

    public final void onLost(Network network) {
        i1Iiilli_2 runnable = new i1Iiilli_2(this, false, 0);
        MainThreadHandler.get().post(runnable);
    }
}
