/*
 * A slide-in panel for choosing tag filters. It fills the screen height minus the status bar,
 * slides in from the right edge, and loads the tag list once the slide-in ends. Setup parses the
 * preselected tags into ids, styles the buttons and wires click listeners that pass this panel to
 * shared handlers with numeric codes. The chosen ids are kept in selectedTagIds.
 */
package app.slide

import app.collections.ViewActionHandler
import app.color.ColorUtils
import app.api.ShopApi
import app.slide2.SlidePanel
import app.ui.handlers.AnimationUpdateListener
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.remember.databinding.SearchTagFilterSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.widget.decoration.SpaceItemDecoration

/**
 * Panel height is the screen height minus the status bar height, for example 2400 − 80 = 2320 px.
 */
class SearchTagFilterSlideView(
    val activity: BaseActivity<*>,
    val tagSelected: String,
    val saveTagFilterAction: (String) -> Unit
) : SlidePanel<SearchTagFilterSlideViewBinding>(
    activity, ViewUtils2.getScreenSize(activity)[1] - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity),
    244
) {

    val selectedTagIds = ArrayList<Long>()

    override fun getViewBinding(): SearchTagFilterSlideViewBinding {
        return SearchTagFilterSlideViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        super.setupViews()

        (binding as SearchTagFilterSlideViewBinding).root.setOnClickListener(SlideActionListener(this, 0))
        (binding as SearchTagFilterSlideViewBinding).clipLayout.setOnClickListener(null)

        // The touch check delegates to TOUCH_3, which always returns false for a motion event.
        innerViewTouchCheckSlideFunction = { SlideTouchHandler.TOUCH_3(it) as Boolean }

        // Any string yielded here that is not a valid long is skipped by mapNotNull, so malformed
        // entries add no id.
        selectedTagIds.addAll(
            (com.bumptech.glide.liiilil.IlilIIi1(tagSelected) as Iterable<String>).mapNotNull { it.toLongOrNull() }
        )

        (binding as SearchTagFilterSlideViewBinding).divider.background =
            ViewUtils3.createRoundedDrawable(-526345, ViewUtils2.dipToPx(context, 1f))

        // Both ripple backgrounds use a 4 dp size and a press colour darkened from their base
        // colour.
        val size = ViewUtils2.dpToPx(context, 4.0f)
        ViewUtils3.applyRippleBackground(
            (binding as SearchTagFilterSlideViewBinding).countText,
            -921103,
            ColorUtils.darken(-921103),
            size
        )

        val size2 = ViewUtils2.dpToPx(context, 4.0f)
        ViewUtils3.applyRippleBackground(
            (binding as SearchTagFilterSlideViewBinding).subtitleText,
            -8492844,
            ColorUtils.darken(-8492844),
            size2
        )

        // Only the subtitle uses a debounced listener; the three plain listeners below pass codes
        // 1 to 3.
        ViewUtils3.setDebouncedClickListener((binding as SearchTagFilterSlideViewBinding).subtitleText, ViewActionHandler(this, 28))
        (binding as SearchTagFilterSlideViewBinding).countText.setOnClickListener(SlideActionListener(this, 1))
        (binding as SearchTagFilterSlideViewBinding).titleText.setOnClickListener(SlideActionListener(this, 2))
        (binding as SearchTagFilterSlideViewBinding).actionText.setOnClickListener(SlideActionListener(this, 3))

        (binding as SearchTagFilterSlideViewBinding).itemList.layoutManager = LinearLayoutManager(context)
        (binding as SearchTagFilterSlideViewBinding).itemList.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 47,
                Rect(0, ViewUtils2.dpToPx(context, 12f), 0, 0), null
            )
        )
    }

    /**
     * Slides the content in from the right: translationX starts at the root's measured width, for
     * example 1080, and ends at 0. The root must already be measured, or the start value is 0.
     */
    override fun createTranslationAnimator(): AnimatorSet {
        val animator = ObjectAnimator.ofFloat(
            (contentBinding as SearchTagFilterSlideViewBinding).root,
            "translationX",
            (binding as SearchTagFilterSlideViewBinding).root.measuredWidth.toFloat(),
            0f
        )

        return AnimatorSet().apply {
            duration = slideDuration
            interpolator = defaultInterpolator
            playTogether(animator)
        }
    }

    /**
     * Dismiss runs only a plain value from 0 to the width; the view changes come from the listener
     * with code 7.
     */
    override fun createDismissAnimator(): AnimatorSet {
        val animator =
            ValueAnimator.ofFloat(0f, (binding as SearchTagFilterSlideViewBinding).root.measuredWidth.toFloat())
        animator.addUpdateListener(AnimationUpdateListener(this, 7))

        return AnimatorSet().apply {
            duration = slideDuration
            interpolator = defaultInterpolator
            playTogether(animator)
        }
    }

    /**
     * Requests all goods tags, and the response is handled by GoodsTagResponseHandler with this
     * panel.
     */
    private fun getAllTagData() {
        ShopApi.instance.listGoodsTags(
            GoodsTagResponseHandler(this)
        )
    }

    /**
     * Tag loading starts after the slide animation ends, not during setup.
     */
    override fun onSlideEnded() {
        getAllTagData()
    }
}
