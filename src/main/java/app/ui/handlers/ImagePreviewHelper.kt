/*
 * Answers a PathCallback's preview queries from the scan result list. A path is mapped to its
 * index in the adapter's items, and that index is used to find the visible thumbnail or to scroll
 * the RecyclerView to it. The adapter's items are the only source of paths for all three
 * overrides.
 */
package app.ui.handlers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.PathCallback
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.ScanResultFragment
import com.telbevo.remember.widget.ClipImageView

/**
 * 图片预览辅助类，为预览提供缩略图位置、列表滚动与图片路径
 */
class ImagePreviewHelper(
    private val adapter: AddImageAdapter,
    private val fragment: ScanResultFragment,
    private val clipView: ClipImageView
) : PathCallback() {


    /**
     * 根据图片路径 [path] 获取对应缩略图的显示信息
     */
    override fun getImageBounds(path: String?): ImageBounds? {
        if (path == null) {
            return null
        }

        // Paths are matched by equality. With duplicates, the first match wins, and -1 means the
        // path is not listed.
        val index = adapter.itemsList.indexOfFirst { e ->
            e == path
        }

        if (index != -1) {
            val layoutManager: RecyclerView.LayoutManager? = (fragment.binding.resultList.layoutManager)
            // findViewByPosition gives null for rows that are not currently laid out, so a
            // thumbnail scrolled off screen yields null bounds.
            val itemView: View? = (layoutManager?.findViewByPosition(index))
            val imageView: ImageView? = itemView?.findViewById(R.id.add_image_iamge)

            if (itemView != null && imageView != null) {
                val location = IntArray(2)
                imageView.getLocationOnScreen(location)
                val size = intArrayOf(imageView.width, imageView.height)
                // location is the thumbnail's top-left on screen in pixels and size is its
                // laid-out width and height. The corner radii and scale type come from clipView,
                // not from the row.
                return ImageBounds(imageView.drawable, location, size, clipView.radii, clipView.scaleType)
            }
        }

        return null
    }

    /**
     * 选择 [path] 后列表滚动到对应位置
     */
    override fun scrollToItem(path: String?) {
        val recyclerView = fragment.binding.resultList
        val index = adapter.itemsList.indexOfFirst { it == path }
        if (index != -1) {
            recyclerView.smoothScrollToPosition(index)
        }
    }

    /**
     * 获取列表中所有图片路径
     */
    override fun getItems(): List<String> {
        val requiredCapacity = adapter.itemsList.size
        val itemStrings: MutableList<String> = ArrayList<String>(requiredCapacity)
        val iterator: Iterator<*> = adapter.itemsList.iterator()

        while (iterator.hasNext()) {
            // Each item is cast to String, so any non-String entry throws ClassCastException.
            itemStrings.add(iterator.next() as String)
        }

        return itemStrings
    }
}

/** The attachment list's items (image paths). */
private val AddImageAdapter.itemsList: List<Any?>
    get() = items
