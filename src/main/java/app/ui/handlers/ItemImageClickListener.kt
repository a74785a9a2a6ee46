package app.ui.handlers

import app.feedback.ClipImageResultListener
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.widget.ClipImageView

/**
 * A tap on one of the item detail's photos: the preview opens from the tapped thumbnail and pages
 * through the photo list (GoodsImageTransitionProvider gives it the paths and the way back).
 */
class ItemImageClickListener(
    private val fragment: ItemDetailFragment,
    private val adapter: GoodsImageDetailAdapter
) : ClipImageResultListener {
    override fun onImageResult(imgView: ClipImageView, filePath: String) {
        // If the fragment has no activity, the tap does nothing and no preview opens.
        val activity = fragment.baseActivity ?: return
        // The thumbnail's corner radii go along, so the preview starts from the same rounded
        // shape.
        val preview = createPreviewFragmentWithDefaults(filePath, imgView, imgView.getRadii(), 8)
        // Set before attaching, so the way back is in place once the preview starts.
        preview.transitionHost = GoodsImageTransitionProvider(adapter, fragment)
        BaseActivity.attachFragmentNotAnimation(activity, preview)
    }
}
