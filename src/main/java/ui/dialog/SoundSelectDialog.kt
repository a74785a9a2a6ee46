/*
 * Shows a sound picker that back or an outside touch can cancel, drawn on a white rounded
 * background 370 dp wide and wrap-content high. soundList and header pass this dialog to
 * SoundSelectClickListener with indices 0 and 1. The title passes it to a debounced ClickHandler
 * with 1.
 */
package ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.animation.ClickHandler
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.databinding.SoundSelectDialogBinding

class SoundSelectDialog(
    context: Context,
    val type: Int,
    val onSelected: (Int) -> Any?
) : AnimatedDialog(context) {

    /**
     * Starts as type. In inflateContent, only the constructor's type, not this field, picks which
     * icon changes.
     */
    var selectedType = type

    override fun inflateContent() {
        val binding = binding as SoundSelectDialogBinding
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 设置点击监听
        binding.soundList.setOnClickListener(SoundSelectClickListener(this, 0))
        binding.header.setOnClickListener(SoundSelectClickListener(this, 1))

        // 设置圆角背景
        binding.root.background = ViewUtils3.createRoundedDrawable(Color.WHITE, ViewUtils2.dipToPx(context, 10f))

        // 根据 type 切换按钮图标
        when (type) {
            // type 0 changes playButton and 1 changes closeButton; any other value leaves both
            // icons unchanged.
            0 -> binding.playButton.setImageResource(2131165437)
            1 -> binding.closeButton.setImageResource(2131165437)
        }

        ViewUtils3.setDebouncedClickListener(binding.titleText, ClickHandler(this, 1))
    }

    override fun getContentWidth(): Int {
        return ViewUtils2.dpToPx(context, 370f)
    }

    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(): ViewBinding {
        return SoundSelectDialogBinding.inflate(LayoutInflater.from(context))
    }
}
