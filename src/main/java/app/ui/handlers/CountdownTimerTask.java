/*
 * Timer tick for either a phone-verification fragment or a user fragment. Each run lowers that
 * fragment's countdownSeconds by one, then posts a follow-up runnable to the fragment's Handler,
 * so the follow-up work runs on the handler's thread and not on the timer thread.
 */
package app.ui.handlers;

import android.os.Handler;

import com.telbevo.remember.ui.base.BaseFragment;
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment;
import com.telbevo.remember.ui.fragment.UserFragment;

import runnables.DelayedRunnable;

import java.util.TimerTask;

public final class CountdownTimerTask extends TimerTask {

    public final int mode;
    public final BaseFragment fragment;

    public CountdownTimerTask(BaseFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Mode 0 expects a PhoneVerifyFragment and any other mode expects a UserFragment; the
        // wrong type throws ClassCastException on the timer thread.
        switch (this.mode) {
            case 0:
                PhoneVerifyFragment fragment = (PhoneVerifyFragment) this.fragment;
                // The decrement happens before the post, and the runnable's own mode (4 here, 5 in
                // the other branch) chooses what it does.
                fragment.countdownSeconds--;
                ((Handler) fragment.verifyTypeLazy.getValue()).post(new DelayedRunnable(fragment, 4));
                return;
            default:
                UserFragment fragment2 = (UserFragment) this.fragment;
                fragment2.countdownSeconds--;
                Handler handler2 = (Handler) fragment2.uiHandler.getValue();
                handler2.post(new DelayedRunnable(fragment2, 5));
                return;
        }
    }
}
