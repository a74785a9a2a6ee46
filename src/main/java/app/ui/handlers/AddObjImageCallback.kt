/*
 * Answers a PathCallback's requests from an image preview with data from the add-object form's
 * photo list. Each request finds a path by equality in the adapter's items; a path that is not
 * there gives null, no scroll or no change. Transition info is read from the row view on screen,
 * so it exists only while that row is laid out. Selecting an image removes it from the list and
 * pops the preview fragment.
 */
package app.ui.handlers

import android.widget.ImageView
import app.image2.PathCallback
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.widget.ClipImageView

class AddObjImageCallback(
    val adapter: AddImageAdapter,
    val fragment: AddObjFragment,
    val clipView: ClipImageView,
    val activity: BaseActivity<*>
) : PathCallback() {

    override fun findImageTransition(path: String?): TransitionDstViewInfo? {
        path ?: return null

        val selectedIndex = adapter.items.indexOfFirst { it == path }
        if (selectedIndex == -1) return null

        val layoutManager = fragment.binding.photoList.layoutManager
        // findViewByPosition returns null for a row that is scrolled off screen or not yet laid
        // out, so no transition info is given then.
        val targetView = layoutManager?.findViewByPosition(selectedIndex)

        val imageView = targetView?.findViewById<ImageView>(R.id.add_image_iamge) ?: return null

        // Filled as [x, y] in screen pixels.
        val imageLocation = IntArray(2)
        imageView.getLocationOnScreen(imageLocation)

        val drawable = imageView.drawable
        val dimensions = intArrayOf(imageView.width, imageView.height)

        // Size and position come from the row's image view, but the corner radii and scale type
        // come from clipView.
        return TransitionDstViewInfo(
            drawable,
            imageLocation,
            dimensions,
            clipView.radii,
            clipView.scaleType
        )
    }

    override fun scrollToImage(path: String?) {
        val recyclerView = fragment.binding.photoList
        // A path that is not found hits the return inside the argument, so no scroll starts.
        recyclerView.smoothScrollToPosition(
            adapter.items.indexOfFirst { it == path }.takeIf { it != -1 } ?: return
        )
    }

    /**
     * Only the first matching item is removed, and the preview is popped even when nothing
     * matched.
     */
    override fun onImageSelected(path: String?, isEdited: Boolean) {
        val currentItems = adapter.items
        val index = currentItems.indexOfFirst { it == path }
        if (index != -1) {
            adapter.removeItem(index)
        }
        activity.popFragment(PreviewImagesFragment::class.java)
    }

    /** The crop of [oldPath], saved as [newPath], takes its place in the form. */
    override fun updatePath(oldPath: String, newPath: String) {
        // Only the first occurrence of oldPath is replaced.
        val index = adapter.items.indexOf(oldPath)
        if (index != -1) {
            adapter.items[index] = newPath
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Each item is cast to String, which throws if the list holds any other type.
     */
    override fun getImagePaths(): List<String> {
        val adapterItems = adapter.items
        // Copy so callers don't see later adapter changes
        return adapterItems.map { it as String }
    }
}
