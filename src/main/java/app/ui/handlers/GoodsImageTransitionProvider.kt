/*
 * Gives the image viewer the image paths of an ItemDetailFragment. For a given path it also gives
 * the drawable, screen position, size, corner radii and scale type of the matching ClipImageView
 * in the photo list, which the transition needs. scrollToPath moves the list to that image.
 * getTransitionInfo only finds rows the layout manager currently holds, so it returns null for a
 * row that is not laid out.
 */
package app.ui.handlers

import app.image2.PathCallback
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.widget.ClipImageView

class GoodsImageTransitionProvider(
    private val adapter: GoodsImageDetailAdapter,
    private val fragment: ItemDetailFragment,
) : PathCallback() {

    @Suppress("UNCHECKED_CAST")
    override fun getPaths(): List<String> {
        // Every adapter item is taken to be a String path; the cast is not checked.
        return adapter.items as List<String>
    }

    override fun getTransitionInfo(path: String?): TransitionDstViewInfo? {
        if (path == null) return null

        // 1. 根据 path 获取该图片在列表中的当前位置索引
        val position = adapter.items.indexOfFirst { (it as String) == path }

        if (position == -1) return null

        val layoutManager = (fragment.binding as ItemDetailFragmentBinding).photoList.layoutManager

        // 3. 关键点：获取 ItemView 并寻找内部特定的 ImageView
        val itemView = layoutManager?.findViewByPosition(position)
        val imageView = itemView?.findViewById<ClipImageView>(R.id.goods_image)

        if (itemView == null || imageView == null) return null

        // getLocationOnScreen writes x into index 0 and y into index 1 of this array.
        val location = IntArray(2)
        imageView.getLocationOnScreen(location)

        return TransitionDstViewInfo(
            drawable = imageView.drawable,
            location = location,
            size = intArrayOf(imageView.width, imageView.height),
            radii = imageView.radii,
            scaleType = imageView.scaleType
        )
    }

    override fun scrollToPath(path: String) {
        val index = adapter.items.indexOfFirst { (it as String) == path }
        if (index != -1) {
            // 滚动列表到目标图片
            (fragment.binding as ItemDetailFragmentBinding).photoList.smoothScrollToPosition(index)
        }
    }
}
