/*
 * Lifecycle hooks add this request manager to the set on the li11lI1l_2 object for the application
 * context when started and remove it when stopped. When the last manager is removed while the
 * I1iii flag is set, the network callback is unregistered and the flag cleared. The application
 * context is used so the lookup does not depend on the caller's context.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.lllii1i1_2;

import java.util.HashSet;

import util.Supplier;

public final class IlilIIi1_2 implements I1iii_2 {
    public final Context ll111ii;
    public final lllii1i1_2 I1iii;

    public IlilIIi1_2(Context context, lllii1i1_2 requestManager) {
        this.ll111ii = context.getApplicationContext();
        this.I1iii = requestManager;
    }

    public final void onStart() {
        li11lI1l_2 instance = li11lI1l_2.iIilIli(this.ll111ii);
        lllii1i1_2 requestManager = this.I1iii;
        // Locking the shared object keeps the set and the flag consistent across managers.
        synchronized (instance) {
            ((HashSet) instance.liiilil).add(requestManager);
            instance.ilIlIIll();
        }
    }

    public final void onStop() {
        li11lI1l_2 instance = li11lI1l_2.iIilIli(this.ll111ii);
        lllii1i1_2 requestManager = this.I1iii;
        synchronized (instance) {
            ((HashSet) instance.liiilil).remove(requestManager);
            // Stop listening once the last listener is gone.
            if (instance.I1iii && ((HashSet) instance.liiilil).isEmpty()) {
                ll11i1Ii_2 progressDrawable = (ll11i1Ii_2) instance.IlilIIi1;
                ((ConnectivityManager) ((Supplier) progressDrawable.I1iii).get()).unregisterNetworkCallback((IlilIli1_2) progressDrawable.IlilIIi1);
                instance.I1iii = false;
            }
        }
    }

    /**
     * Nothing is released on destroy; onStop already removes the manager.
     */
    public final void onDestroy() {
    }
}
