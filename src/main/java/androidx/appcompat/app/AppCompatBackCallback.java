/*
 * Connects the platform's back-invoked callback to the held delegate's own back handling, so each
 * back invocation calls onBackPressed on that delegate.
 */
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public final class AppCompatBackCallback implements OnBackInvokedCallback {
    public final AppCompatDelegateImpl delegate;

    public AppCompatBackCallback(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.delegate = appCompatDelegateImpl;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        this.delegate.onBackPressed();
    }
}
