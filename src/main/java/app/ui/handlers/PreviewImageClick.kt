/*
 * Opens a full-size preview of an image in a feedback reply when it is clicked, starting from the
 * clicked clip view's corner radii. The preview fragment gets a ClipImageProvider for the reply
 * item as its transition source and is attached without the activity's fragment animation.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.databinding.FeedbackReplyItemBinding
import com.telbevo.remember.net.data.FeedbackDetailData
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.widget.ClipImageView
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import transition.PreviewTransitionHost

/**
 * 点击反馈回复中的图片，打开大图预览
 */
class PreviewImageClick(
    private val feedbackFragment: MyFeedbackFragment,
    private val imageUrl: String,
    private val clipView: ClipImageView,
    private val binding: FeedbackReplyItemBinding,
    private val detailData: FeedbackDetailData
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Does nothing when the feedback fragment has no activity.
        val baseActivity = feedbackFragment.baseActivity ?: return
        val radii = clipView.getRadii()
        val previewFragment = createPreviewFragmentWithDefaults(
            imageUrl,
            clipView,
            radii,
            8
        )
        previewFragment.transitionFrom =
            ClipImageProvider(binding, detailData, 1)
        BaseActivity.attachFragmentNotAnimation(baseActivity, previewFragment)
    }
}

/** The preview's transition host, as this click names it. */
private var PreviewImagesFragment.transitionFrom: PreviewTransitionHost?
    get() = transitionHost
    set(value) {
        // Being private, this extension exposes transitionHost under this name only inside this
        // file.
        transitionHost = value
    }
