/*
 * Supplies the image preview screen with data and actions tied to the reply's attachment list.
 * Each method looks an image up by its path in the adapter's list. It then uses that index to find
 * the on-screen item view, to scroll the reply list, or to remove the image. The adapter's list
 * order is the shared state, and every index found here is also used as the list position.
 */
package app.ui.handlers

import app.common.PathCallback
import android.widget.ImageView
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ReplyFeedbackFragmentBinding
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import com.telbevo.remember.widget.ClipImageView

/**
 * Bridge callback that connects [PreviewImagesFragment] back to the
 * attachment adapter. Provides transition view info, scrolls the
 * reply list, and removes an image before closing the preview.
 */
class ImagePreviewBridge(
    private val addImageAdapter: AddImageAdapter,
    private val fragment: ReplyFeedbackFragment,
    private val replyImage: ClipImageView,
    private val activity: BaseActivity<*>,
) : PathCallback() {

    /**
     * Returns null when the path is null or not in the list, or when its item view is not laid
     * out, such as when it is scrolled off-screen and findViewByPosition gives null. Otherwise it
     * builds the destination from the list item's screen location, drawable and size.
     */
    override fun getTransitionInfo(imagePath: String?): TransitionDstViewInfo? {
        imagePath ?: return null
        val index = addImageAdapter.dataList.indexOfFirst { it == imagePath }
        if (index == -1) return null
        @Suppress("UNCHECKED_CAST")
        val b = fragment.binding as ReplyFeedbackFragmentBinding
        val layoutManager = b.replyList.layoutManager
        val view = layoutManager?.findViewByPosition(index)
        val imageView = view?.findViewById<ImageView>(R.id.add_image_iamge)

        if (view != null && imageView != null) {
            val location = IntArray(2).also { imageView.getLocationOnScreen(it) }
            val dr = imageView.drawable
            val size = intArrayOf(imageView.width, imageView.height)
            // Corner radii and scale type are read from replyImage, not from the list item's own
            // ImageView, so the transition takes replyImage's shape.
            val radii = replyImage.radii
            val scaleType = replyImage.scaleType
            return TransitionDstViewInfo(dr, location, size, radii, scaleType)
        }
        return null
    }

    /**
     * Scrolls only when the path is found; a null or unknown path leaves the list where it is.
     */
    override fun scrollToImage(imagePath: String?) {
        val b = fragment.binding as ReplyFeedbackFragmentBinding
        val index = addImageAdapter.dataList.indexOfFirst { it == imagePath }
        if (index != -1) {
            b.replyList.smoothScrollToPosition(index)
        }
    }

    /**
     * The preview is popped even when the path is not found, so it closes whether or not anything
     * was removed; isCurrent is not read.
     */
    override fun removeImage(imagePath: String?, isCurrent: Boolean) {
        val idx = addImageAdapter.dataList.indexOfFirst { it == imagePath }
        if (idx != -1) {
            addImageAdapter.removeAt(idx)
        }
        activity.popFragment(PreviewImagesFragment::class.java)
    }

    /**
     * Copies the adapter's paths into a new list, so changing the returned list does not change
     * the adapter's list.
     */
    override fun getImagePaths(): MutableList<String> {
        val paths = ArrayList<String>(addImageAdapter.dataList.size)
        paths.addAll(addImageAdapter.dataList)
        return paths
    }
}

// The attachment list's paths, and the removal of one of them.
private val AddImageAdapter.dataList: List<String>
    get() = images

private fun AddImageAdapter.removeAt(index: Int) = removeItem(index)
