/*
 * Shows a notification-channel picker whose checkmarks and dimmed rows come from the selectedTypes
 * bitmask and three constructor flags. inflateContent paints that first state. It then hands each
 * option row, together with this dialog, to a NotifyTypeClickListener with an index from 0 to 3,
 * and gives the right button a debounced NotifyTypeNavigateAction with 10. dismiss depends on the
 * right button's visibility: while it is hidden, a dismiss request runs animateCollapse instead,
 * which swaps the visible views and widens buttonBar. dismissDirectly always closes the dialog.
 */
package ui.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.lifecycle.NotifyChannel
import app.util.hasFlag
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.notificationEnabledFlag
import com.telbevo.remember.R
import com.telbevo.remember.databinding.NotificationTypesDialogBinding
import com.telbevo.remember.ui.base.BaseActivity

class NotificationTypesDialog(
    val activity: BaseActivity<*>,
    val channelsEnabled: Boolean,
    val textEnabled: Boolean,
    val iconEnabled: Boolean,
    val initialType: Int,
    val onSelected: (Int) -> Any?
) : AnimatedDialog(activity) {

    /**
     * Bitmask of NotifyChannel flags, starting as initialType. inflateContent reads it once to
     * draw the checkmarks, so changing it later does not redraw any icon by itself.
     */
    var selectedTypes = initialType

    override fun inflateContent() {
        val binding = binding as NotificationTypesDialogBinding
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 设置圆角背景
        binding.buttonBar.background = ViewUtils3.createRoundedDrawable(Color.WHITE, ViewUtils2.dipToPx(context, 10f))

        // Only the value 0 matters below: it dims the IN_APP (fourth) row and leaves the other
        // rows alone.
        val supportedChannels = notificationEnabledFlag(context)

        // 标记已选中的渠道
        if (selectedTypes.hasFlag(NotifyChannel.SMS)) {
            // Checks are only ever set here; a row whose flag is absent keeps whatever icon the
            // layout gives it.
            binding.closeIcon.setImageResource(R.drawable.icon_dialog_options_checked)
        }
        if (selectedTypes.hasFlag(NotifyChannel.IN_APP)) {
            binding.fourthOptionIcon.setImageResource(R.drawable.icon_dialog_options_checked)
        }
        if (selectedTypes.hasFlag(NotifyChannel.WECHAT_GZH)) {
            binding.secondOptionIcon.setImageResource(R.drawable.icon_dialog_options_checked)
        }
        if (selectedTypes.hasFlag(NotifyChannel.EMAIL)) {
            binding.firstOptionIcon.setImageResource(R.drawable.icon_dialog_options_checked)
        }

        if (supportedChannels == 0) {
            binding.fourthOptionTitle.setTextColor(0xFFB1B1B1.toInt())
            binding.fourthOptionIcon.setAlpha(0.5f)
        }

        // Indices follow the flag mapping above: 0 is the SMS close row, 1 the IN_APP fourth row,
        // 2 the WECHAT_GZH second row, and 3 the EMAIL first row.
        binding.closeLayout.setOnClickListener(NotifyTypeClickListener(this, 0))
        binding.fourthOptionLayout.setOnClickListener(NotifyTypeClickListener(this, 1))
        binding.secondOptionLayout.setOnClickListener(NotifyTypeClickListener(this, 2))
        binding.firstOptionLayout.setOnClickListener(NotifyTypeClickListener(this, 3))

        // This runs after the checkmarks, so channelsEnabled false overrides them. For example,
        // selectedTypes holding SMS and EMAIL first checks the close and first icons, then both
        // are reset to unchecked, while an IN_APP check on the fourth icon survives.
        if (!channelsEnabled) {
            binding.firstOptionIcon.setImageResource(R.drawable.icon_dialog_options_unchecked)
            binding.closeIcon.setImageResource(R.drawable.icon_dialog_options_unchecked)
            binding.secondOptionIcon.setImageResource(R.drawable.icon_dialog_options_unchecked)
        } else {
            // Reached only when channelsEnabled is true. textEnabled false dims the EMAIL row and
            // iconEnabled false dims the WECHAT_GZH row, using the same colour and 0.5 alpha as
            // the IN_APP case.
            if (!textEnabled) {
                binding.firstOptionTitle.setTextColor(0xFFB1B1B1.toInt())
                binding.firstOptionIcon.setAlpha(0.5f)
            }
            if (!iconEnabled) {
                binding.secondOptionTitle.setTextColor(0xFFB1B1B1.toInt())
                binding.secondOptionIcon.setAlpha(0.5f)
            }
        }

        ViewUtils3.setDebouncedClickListener(binding.rightButton, NotifyTypeNavigateAction(this, 10))
    }

    /**
     * Also the end width of the buttonBar animation in animateCollapse.
     */
    override fun getContentWidth(): Int {
        return ViewUtils2.dpToPx(context, 370f)
    }

    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun dismiss() {
        val binding = binding as NotificationTypesDialogBinding
        // 右侧按钮可见时直接关闭，否则先恢复原布局
        if (binding.rightButton.visibility == View.VISIBLE) {
            super.dismiss()
        } else {
            // While the right button is not VISIBLE, a dismiss request leaves the dialog open and
            // plays animateCollapse; dismissDirectly skips this check.
            animateCollapse()
        }
    }

    fun dismissDirectly() {
        super.dismiss()
    }

    /**
     * Eight views fade out and six fade in, each over 100 ms, while buttonBar's width animates on
     * its own over 200 ms.
     */
    fun animateCollapse() {
        val binding = binding as NotificationTypesDialogBinding
        // 旧布局消失
        ViewUtils2.fadeOut(binding.thirdOptionTitle, 100)
        ViewUtils2.fadeOut(binding.confirmButton, 100)
        ViewUtils2.fadeOut(binding.titleText, 100)
        ViewUtils2.fadeOut(binding.thirdOptionLayout, 100)
        ViewUtils2.fadeOut(binding.descriptionText, 100)
        ViewUtils2.fadeOut(binding.clipContainer, 100)
        ViewUtils2.fadeOut(binding.thirdOptionSubtitle, 100)
        ViewUtils2.fadeOut(binding.bottomIcon, 100)

        // 新布局出现
        ViewUtils2.fadeIn(binding.closeText, 100)
        ViewUtils2.fadeIn(binding.rightButton, 100)
        ViewUtils2.fadeIn(binding.fourthOptionLayout, 100)
        ViewUtils2.fadeIn(binding.closeLayout, 100)
        ViewUtils2.fadeIn(binding.secondOptionLayout, 100)
        ViewUtils2.fadeIn(binding.firstOptionLayout, 100)

        // 宽度动画：从当前宽度过渡到内容宽度
        val widthAnimator = ValueAnimator.ofInt(binding.buttonBar.layoutParams.width, getContentWidth())
        // Each frame writes the animated value into layoutParams and assigns them back, which
        // makes the view lay out again. For example, it goes from 600 px to 740 px (370 dp at
        // density 2) over 200 ms.
        widthAnimator.addUpdateListener { animation ->
            val params = binding.buttonBar.layoutParams.apply {
                width = animation.animatedValue as Int
            }
            binding.buttonBar.layoutParams = params
        }
        widthAnimator.duration = 200
        widthAnimator.start()
    }

    override fun createBinding(): ViewBinding {
        return NotificationTypesDialogBinding.inflate(LayoutInflater.from(context))
    }
}
