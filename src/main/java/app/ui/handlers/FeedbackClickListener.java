/*
 * One-shot layout-change listener with two unrelated jobs chosen by mode, where holder and
 * notification are untyped and cast per mode. Mode 0 waits for the crop screen to be measured,
 * sizes the padding of the crop frame and zoomable image from that layout, then calls the
 * fragment's crop-view setup; any other mode animates a notification row's switch to the bean's
 * enabled flag. Each branch removes the listener before acting, so an instance runs once.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.util2.ViewUtils2;

import com.telbevo.remember.databinding.CropImageFragmentBinding;
import com.telbevo.remember.databinding.NotifyItemBinding;
import com.telbevo.remember.net.data.NotificationBean;
import com.telbevo.remember.ui.fragment.CropImageFragment;

public final class FeedbackClickListener implements View.OnLayoutChangeListener {
    public final Object holder;
    public final Object notification;
    public final int mode;

    public FeedbackClickListener(int mode, Object holder, Object notification) {
        this.mode = mode;
        this.holder = holder;
        this.notification = notification;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                v.removeOnLayoutChangeListener(this);
                // In mode 0 holder must be the CropImageFragment and notification a Context, or
                // these casts throw ClassCastException.
                CropImageFragment fragment = (CropImageFragment) holder;
                ((CropImageFragmentBinding) fragment.getBinding()).pinchImage.setBackgroundColor(Color.BLACK);
                // Vertical padding is the space from the top of rotateImage to the bottom of the
                // root, plus 20 dp; e.g. an 1800 px root with rotateImage at 1500 px and 20 dp
                // equal to 60 px gives 360 px.
                float extraY = ((CropImageFragmentBinding) fragment.getBinding()).rootView.getMeasuredHeight() - ((CropImageFragmentBinding) fragment.getBinding()).rotateImage.getTop();
                Context context = (Context) notification;
                extraY += ViewUtils2.dipToPx(context, 20.0F);
                ((CropImageFragmentBinding) fragment.getBinding()).cropCube.setXPadding(ViewUtils2.dipToPx(context, 20.0F));
                ((CropImageFragmentBinding) fragment.getBinding()).cropCube.setYPadding(extraY);
                ((CropImageFragmentBinding) fragment.getBinding()).pinchImage.setInitPaddingHorizontal(ViewUtils2.dipToPx(context, 20.0F));
                ((CropImageFragmentBinding) fragment.getBinding()).pinchImage.setInitPaddingVertical(extraY);
                CropImageFragment.setupCropView(fragment, context);
                break;
            case 1:
            default:
                v.removeOnLayoutChangeListener(this);
                // In mode 1 holder must be a NotifyItemBinding and notification a
                // NotificationBean.
                NotifyItemBinding notifyBinding = (NotifyItemBinding) holder;
                notifyBinding.switchView.setCheckedAnimated(((NotificationBean) notification).getEnable());
        }
    }
}
