/*
 * Applies image-load results to the item views of three adapters, with the integer type choosing
 * the binding and adapter casts. applyPadding and onDrawableLoaded work as a pair: for the
 * add-image and goods detail items, the first sets dp-based padding on the image view and the
 * second sets it back to zero once a drawable arrives. For preview items, both methods fire the
 * adapter's single pending ImageReadyCallback, but only from the holder whose current position
 * equals the adapter's location. They then null the callback, so at most one of the two calls
 * reaches it.
 */
package app.feedback;

import app.ui.handlers.ImageReadyCallback;
import app.util2.ViewUtils2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.telbevo.remember.databinding.AddImageItemBinding;
import com.telbevo.remember.databinding.GoodsDetailItemStyle1Binding;
import com.telbevo.remember.ui.adapter.AddImageAdapter;
import com.telbevo.remember.ui.adapter.GoodsDetailItemAdapter;
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter;
import com.telbevo.remember.ui.base.BaseDataAdapter;
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder;

public final class ImageItemBinder {
    // 0: add-image item, 1: goods detail item, 2: preview image item
    public final int type;
    public final BaseDataAdapter adapter;
    public final BaseViewBindingViewHolder holder;

    /**
     * The adapter and holder binding must match the type (AddImageAdapter with AddImageItemBinding
     * for 0, GoodsDetailItemAdapter with GoodsDetailItemStyle1Binding for 1, PreviewImagesAdapter
     * for others), or the casts throw ClassCastException.
     */
    public ImageItemBinder(BaseViewBindingViewHolder baseViewBindingViewHolder, BaseDataAdapter baseDataAdapter, int i) {
        this.type = i;
        this.holder = baseViewBindingViewHolder;
        this.adapter = baseDataAdapter;
    }

    /**
     * Preview-only constructor that fixes the type at 2.
     */
    public ImageItemBinder(PreviewImagesAdapter previewImagesAdapter, BaseViewBindingViewHolder baseViewBindingViewHolder) {
        this.type = 2;
        this.adapter = previewImagesAdapter;
        this.holder = baseViewBindingViewHolder;
    }

    public final void applyPadding() {
        // Any type other than 0 or 1 goes to the preview branch.
        switch (this.type) {
            case 0: {
                View view = ((AddImageItemBinding) this.holder.binding).clipImage;
                // Converts 28 dp to pixels with the adapter's context and applies it evenly on all
                // four sides of the clip image.
                int padding = ViewUtils2.dpToPx(((AddImageAdapter) this.adapter).getContext(), 28.0F);
                view.setPadding(padding, padding, padding, padding);
                return;
            }
            case 1: {
                View view = ((GoodsDetailItemStyle1Binding) this.holder.binding).iconImage;
                // Icon padding is 12 dp, smaller than the 28 dp used for add-image items.
                int padding = ViewUtils2.dpToPx(((GoodsDetailItemAdapter) this.adapter).getContext(), 12.0F);
                view.setPadding(padding, padding, padding, padding);
                return;
            }
            default: {
                PreviewImagesAdapter previewAdapter = (PreviewImagesAdapter) this.adapter;
                // The position is read at call time, so a holder that has been rebound to another
                // item compares its new position.
                int initialPosition = this.holder.getBindingAdapterPosition();
                // Only the item at the awaited position reports back, once
                if (previewAdapter.location == initialPosition) {
                    ImageReadyCallback callback = previewAdapter.listener;
                    if (callback != null) {
                        // Passes nulls for both the drawable and the binding, so the callback must
                        // handle the case where no image is present.
                        callback.invoke(null, null);
                    }
                    // Cleared even when the callback was already null, so any later matching call
                    // does nothing.
                    previewAdapter.listener = null;
                }
                return;
            }
        }
    }

    /**
     * The argument is cast to Drawable in every branch, so a non-Drawable throws
     * ClassCastException whatever the type.
     */
    public final void onDrawableLoaded(Object o) {
        switch (this.type) {
            case 0: {
                Drawable drawable = (Drawable) o;
                // Removes the 28 dp padding from applyPadding and centre-crops, so the loaded
                // image fills the clip view.
                BaseViewBindingViewHolder itemHolder = this.holder;
                ((AddImageItemBinding) itemHolder.binding).clipImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((AddImageItemBinding) itemHolder.binding).clipImage.setPadding(0, 0, 0, 0);
                return;
            }
            case 1: {
                // Removes the 12 dp padding set by applyPadding so the loaded icon fills its view.
                Drawable drawable = (Drawable) o;
                ((GoodsDetailItemStyle1Binding) this.holder.binding).iconImage.setPadding(0, 0, 0, 0);
                return;
            }
            default: {
                Drawable drawable = (Drawable) o;
                PreviewImagesAdapter previewAdapter = (PreviewImagesAdapter) this.adapter;
                BaseViewBindingViewHolder itemHolder = this.holder;
                int initialPosition = itemHolder.getBindingAdapterPosition();
                if (previewAdapter.location == initialPosition) {
                    ImageReadyCallback callback = previewAdapter.listener;
                    if (callback != null) {
                        // Hands over the drawable and the holder's binding so the callback can act
                        // on this item's views.
                        callback.invoke(drawable, itemHolder.binding);
                    }
                    previewAdapter.listener = null;
                }
                return;
            }
        }
    }
}
