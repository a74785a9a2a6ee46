/*
 * Gives a path-based image viewer access to the add-goods photo list. It supplies the ordered
 * image paths, scrolls the list to a path, and reports the drawable, screen position, size, corner
 * radii and scale type of the thumbnail showing a path. A path's index in the adapter's images
 * list serves as its list position for both scrolling and finding the row view.
 */
package app.ui.handlers

import app.core.PathCallback
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.widget.ClipImageView

class ImageTransitionSource(
    val imageAdapter: AddImageAdapter,
    val fragment: AddGoodsItemsFragment,
    val clipView: ClipImageView,
) : PathCallback() {
    /**
     * 返回图片的路径
     */
    override fun getImageNames(): MutableList<String?> {
        // The returned list is a new copy, so changes to it do not reach the adapter's list.
        return imageAdapter.imageNames.toMutableList()
    }

    /**
     * 滚动到图片所在位置
     */
    override fun scrollToImage(path: String?) {
        val recyclerView = fragment.binding.photoList
        // An unknown path gives -1, which equals NO_POSITION, so no scroll happens.
        val position = imageAdapter.imageNames.indexOf(path)
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * 获得图片位置数据
     */
    override fun getClipInfo(path: String?): TransitionDstViewInfo? {
        if (path == null) return null
        val names = imageAdapter.imageNames
        val position = names.indexOf(path)
        if (position == -1) return null

        val layoutManager = (fragment.binding.photoList).layoutManager
        // This is null when the row is not laid out, for example scrolled off screen, and then no
        // clip info is returned.
        val itemView = layoutManager?.findViewByPosition(position)
        val imageView = itemView?.findViewById<ImageView>(R.id.add_image_iamge)

        if (itemView != null && imageView != null) {
            val location = IntArray(2)
            imageView.getLocationOnScreen(location)

            // Position and size come from the row's image view, while radii and scale type come
            // from clipView.
            return TransitionDstViewInfo(
                drawable = imageView.drawable,
                location = location,
                size = intArrayOf(imageView.width, imageView.height),
                radii = clipView.radii,
                scaleType = clipView.scaleType
            )
        }
        return null
    }
}

/** The add-goods photo list's image paths. */
private val AddImageAdapter.imageNames: List<String?>
    get() = images
