/*
 * Builds the screen for binding an official account. It pads the root below the status bar and
 * gives the description box a white rounded background with a thin border. It fills three text
 * views by joining a localized prefix with a localized span that covers the whole second string.
 * Taps reach handler objects that are built with this fragment or the context and an integer
 * selector. When the view is torn down, an EventMessage with code 15 is posted on the default
 * EventBus.
 */
package com.telbevo.remember.ui.fragment

import drawable.DrawableStroke
import drawable.GradientStyle
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.liiilil
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.BindWechatGzhFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import app.message.EventMessage
import app.ui.handlers.QrCornerListener
import app.collections.ViewActionHandler
import app.popup.ClickHandlerLambda
import app.text.LinkSpan
import app.util2.dipToPx
import app.util2.getLocalizedString
import app.util2.setDebouncedClickListener

/**
 *描述：绑定公众号 Fragment
 */
class BindWechatGzhFragment : BaseFragment<BindWechatGzhFragmentBinding>() {

    override fun inflateBinding(): ViewBinding {
        return BindWechatGzhFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        binding.root.apply {
            // The status bar height becomes the top padding so content starts below the status
            // bar, while the left, right and bottom padding keep their layout values.
            val top = ImmersionBar.getStatusBarHeight(context)
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }

        binding.qrImage.apply {
            setDebouncedClickListener(ViewActionHandler(this@BindWechatGzhFragment, 4))
        }

        // Draws a white background with a 24dp corner radius and one 1dp stroke; the stroke is
        // passed through the vararg spread operator.
        binding.descText.background =
            GradientStyle(
                Color.WHITE, dipToPx(context, 24f), *arrayOf(
                    DrawableStroke(
                        0xFFF1F1F1.toInt(),
                        dipToPx(context, 1f)
                    )
                )
            )

        binding.titleText.apply {
            // LinkMovementMethod routes touches on this TextView to clickable spans, and
            // highlightColor 0 stops a tinted highlight from showing while a span is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
            text = liiilil.iIi1I11l(
                getLocalizedString(2131820627),
                SpannableString(getLocalizedString(2131820600)).apply {
                    // The span runs from 0 to length, so the whole localized string reacts to
                    // taps, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                    // span.
                    setSpan(
                        LinkSpan(context, 0xCC7E68D4.toInt(), QrCornerListener(context, 1)),
                        0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }

        binding.descText.setDebouncedClickListener(QrCornerListener(context, 2))

        binding.actionText.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
            text = liiilil.iIi1I11l(
                getLocalizedString(2131820626),
                SpannableString(getLocalizedString(2131820663)).apply {
                    setSpan(
                        LinkSpan(
                            context, 0xCC7E68D4.toInt(),
                            ClickHandlerLambda(4, this@BindWechatGzhFragment, context)
                        ),
                        0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }

        // No movement method is set here and this LinkSpan is given no click handler, so unlike
        // the two texts above, touches on this span are not routed through LinkMovementMethod.
        binding.hintText.apply {
            text = liiilil.iIi1I11l(
                getLocalizedString(2131820626),
                SpannableString(getLocalizedString(2131821094)).apply {
                    setSpan(
                        LinkSpan(context, 0xFF071530.toInt()),
                        0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The event is posted after super.onDestroyView(), so it fires on every view teardown,
        // including a teardown while the fragment stays on the back stack.
        EventBus.getDefault().post(EventMessage(15, null, null, false))
    }
}
