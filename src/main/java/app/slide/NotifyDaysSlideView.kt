/*
 * A slide panel that edits notify days in three inputs: day, interval and unit. setupViews styles
 * the divider and inputs and fills the inputs by position from the list derived from initDays. It
 * also gives the title text a debounced click handler that receives the three inputs and this
 * panel. For VIP users the icon and arrow fade out. Other users get click handlers on those views,
 * and their interval and unit inputs are disabled and emptied. onShow hides the keyboard, while
 * the hideKeyboard override shows it on the day input.
 */
package app.slide

import app.color.ColorUtils
import drawable.DividerDrawable
import app.image2.StatusBarUtils
import app.popup.ClickHandlerLambda
import app.slide2.SlidePanel
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telbevo.remember.R
import com.telbevo.remember.databinding.CustomNotifyDaysSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity

class NotifyDaysSlideView(
    val activity: BaseActivity<*>,
    val initDays: String,
    val onEditedCallback: (String, NotifyDaysSlideView) -> Any?,
    val userIsVip: Boolean
) : SlidePanel<CustomNotifyDaysSlideViewBinding>(activity, ViewUtils2.dpToPx(activity, 240f), 244) {

    override fun getViewBinding(): CustomNotifyDaysSlideViewBinding {
        return CustomNotifyDaysSlideViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.custom_notify_days_slide_view, null, false)
        )
    }

    override fun setupViews() {
        super.setupViews()
        binding.dividerView.background = ViewUtils3.createRoundedDrawable(-526345, ViewUtils2.dipToPx(context, 1f))
        val confirmText = binding.titleText
        val radius = ViewUtils2.dpToPx(context, 4f)
        ViewUtils3.applyRippleBackground(confirmText, -8492844, ColorUtils.darken(-8492844), radius)
        val views = arrayOf(binding.dayInput, binding.intervalInput, binding.unitInput)
        ViewUtils3.setDebouncedClickListener(confirmText, ClickHandlerLambda(23, views, this))
        // Items beyond the third have no input and are dropped by getOrNull. With fewer items, the
        // later inputs keep their current text.
        com.bumptech.glide.liiilil.IlilIIi1(initDays).forEachIndexed { index, text ->
            views.getOrNull(index)?.setText(text)
        }
        views.forEach { tv ->
            tv.background = ViewUtils3.createRoundedDrawable(-328966, ViewUtils2.dipToPx(context, 2f))
        }
        binding.daysLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // The divider drawable is built from 20dp converted to pixels, and SHOW_DIVIDER_MIDDLE
        // draws it only between children.
        binding.daysLayout.dividerDrawable = ViewUtils2.dipToPx(context, 20f).let {
            DividerDrawable(it)
        }
        // Non-VIP users can only edit the first input
        if (userIsVip) {
            binding.iconImage.let {
                ViewUtils2.fadeOut(it)
            }
            binding.arrowImage.let {
                ViewUtils2.fadeOut(it)
            }
        } else {
            binding.iconImage.let {
                ViewUtils3.setDebouncedClickListener(it, SlideView(this, 0))
            }
            binding.arrowImage.let {
                ViewUtils3.setDebouncedClickListener(it, SlideView(this, 1))
            }
            binding.iconImage.let {
                ViewUtils2.fadeIn(it)
            }
            binding.arrowImage.let {
                ViewUtils2.fadeIn(it)
            }
            // Besides disabling the inputs, their text and hints are cleared, which removes any
            // values filled in from initDays earlier in this method.
            binding.intervalInput.let {
                it.isEnabled = false
            }
            binding.unitInput.let {
                it.isEnabled = false
            }
            binding.intervalInput.let {
                it.hint = ""
            }
            binding.unitInput.let {
                it.hint = ""
            }
            binding.intervalInput.let {
                it.setText("")
            }
            binding.unitInput.let {
                it.setText("")
            }
        }
    }

    override fun onShow() {
        super.onShow()
        StatusBarUtils.hideKeyboard(activity, activity.window);
    }

    /**
     * Despite its name, this override shows the keyboard on the day input.
     */
    override fun hideKeyboard() {
        StatusBarUtils.showKeyboard(binding.dayInput);
    }

}
