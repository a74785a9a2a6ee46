/*
 * Supplies a PathCallback with the file paths of one feedback detail and, for a tag, the on-screen
 * geometry of the ClipImageView carrying that tag. The kind value decides where the views live.
 * With 0, owner is treated as a MyFeedbackFragment and its linearLayout1 is searched. With any
 * other value, owner is treated as a FeedbackReplyItemBinding and its imagesLayout is searched.
 * Tag changes are routed by the same kind value.
 */
package app.ui.handlers

import com.telbevo.remember.databinding.FeedbackReplyItemBinding
import com.telbevo.remember.net.data.FeedbackDetailData
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.widget.ClipImageView
import preview.PathCallback

/**
 * owner must be of the type that kind implies, or the casts in findViewInfo throw
 * ClassCastException.
 */
class ClipImageProvider(
    val owner: Any,
    val feedbackDetail: FeedbackDetailData,
    val kind: Int
) : PathCallback() {

    private fun updateLabel(tag: String?) {}

    private fun updateHint(tag: String?) {}

    override fun onTagChanged(tag: String?) {
        when (kind) {
            0 -> updateLabel(tag)
            else -> updateHint(tag)
        }
    }

    /**
     * Returns null for a null tag or when no descendant carries the tag.
     */
    override fun findViewInfo(tag: String?): TransitionDstViewInfo? {
        when (kind) {
            0 -> {
                if (tag == null) {
                    return null
                }
                val view = (this.owner as MyFeedbackFragment).binding.linearLayout1

                val filter = view.findViewWithTag<ClipImageView?>(tag)
                if (filter != null) {
                    // getLocationOnScreen fills this array with the view's x and y on the screen.
                    val loc = IntArray(2)
                    filter.getLocationOnScreen(loc)
                    // Packs the drawable, screen position, a [width, height] pair, corner radii
                    // and scale type.
                    return TransitionDstViewInfo(
                        filter.getDrawable(),
                        loc,
                        intArrayOf(filter.getWidth(), filter.getHeight()),
                        filter.getRadii(),
                        filter.getScaleType()
                    )
                }
                return null
            }
            else -> {
                if (tag == null) {
                    return null
                }
                // Cast fails unless owner is a FeedbackReplyItemBinding.
                val imageLayout = (this.owner as FeedbackReplyItemBinding).imagesLayout
                val filter = imageLayout.findViewWithTag<ClipImageView?>(tag)
                if (filter != null) {
                    val loc = IntArray(2)
                    filter.getLocationOnScreen(loc)
                    return TransitionDstViewInfo(
                        filter.getDrawable(),
                        loc,
                        intArrayOf(filter.getWidth(), filter.getHeight()),
                        filter.getRadii(),
                        filter.getScaleType()
                    )
                }
                return null
            }
        }
    }

    override fun getItems(): List<String?> {
        when (kind) {
            // Both branches return the same files list, so kind does not affect the items.
            0 -> return this.feedbackDetail.files
            else -> return this.feedbackDetail.files
        }
    }

}
