/*
 * Gives an image path transition the target for a goods image by matching the transition name
 * against the adapter's items. From that item's position it finds the laid-out detail row and
 * reads its goods image's screen position, size, corner radii and scale type. It also offers the
 * item list, and a way to scroll a named item into view.
 */
package app.ui.handlers

import app.image2.PathCallback
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.widget.ClipImageView

class GoodsImageTransitionCallback(
    private val adapter: GoodsImageDetailAdapter,
    private val fragment: GoodsDetailFragment
) : PathCallback() {

    override fun getSharedElementInfo(name: String?): TransitionDstViewInfo? {
        name ?: return null
        // indexOf compares by equals, so the name must equal an adapter item; an unknown name
        // returns -1 and no target.
        val position = adapter.items.indexOf(name)
        if (position == -1) return null
        val recyclerView = (fragment.binding ).specList
        // Returns null for a row that is not laid out, such as one scrolled off screen;
        // scrollToItem can bring it back first.
        val itemView = recyclerView.layoutManager?.findViewByPosition(position)

        val imageView = itemView?.findViewById<ClipImageView>(R.id.goods_image)
        if (itemView == null || imageView == null) return null

        // Holds x and y in screen pixels, filled in place by getLocationOnScreen.
        val location = IntArray(2)
        imageView.getLocationOnScreen(location)

        val imageDrawable = imageView.drawable
        val size  = intArrayOf(imageView.width , imageView.height)
        val radii = imageView.getRadii()
        val scaleType  = imageView.scaleType


        return  TransitionDstViewInfo(imageDrawable,location,size,radii,scaleType)

    }

    override fun getItems(): List<*> {
        return adapter.items
    }

    /**
     * A null or unknown name is ignored and the list does not move.
     */
    override fun scrollToItem(name: String?) {
        val position = adapter.items.indexOf(name)
        if (position != -1) {
            (fragment.binding ).specList.smoothScrollToPosition(position)
        }
    }

}
