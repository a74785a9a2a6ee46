package app.ui.handlers;

import android.view.View;
import android.view.ViewTreeObserver;

import com.telbevo.remember.ui.base.BaseActivity;

/**
 * Runs SwitchRunnable case 0 (logs the keyboard height) 500 ms after each global layout pass. It is never removed here, so each
 * pass posts another runnable.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity activity;

    public GlobalLayoutListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        BaseActivity activity = this.activity;
        View view = activity.getBinding().getRoot();
        view.postDelayed(new SwitchRunnable(activity, 0), 500L);
    }
}
