/*
 * Builds the account-deletion screen. It pads the root below the status bar and gives the actions
 * panel a white background with 10dp corners. It appends four numbered localized lines to that
 * panel at run time and gives titleText a ripple background whose taps go to
 * DeleteAccountCallback. A back press pops to PhoneVerifyFragment and reports the press as
 * handled.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.color.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.DeleteAccountFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import app.ui.handlers.DeleteAccountCallback
import java.util.Locale
import app.collections.ViewActionHandler
import app.util2.dipToPx
import app.util2.dpToPx
import app.util2.getLocalizedString
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import app.util2.applyRippleBackground

/**
 *描述：删除账号
 */
class DeleteAccountFragment : BaseFragment<DeleteAccountFragmentBinding>() {
    override fun inflateBinding(): ViewBinding {
        return DeleteAccountFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        binding.root.apply {
            val top = ImmersionBar.getStatusBarHeight(this@DeleteAccountFragment)
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }

        binding.actionsLayout.apply {
            background = createRoundedDrawable(0xFFFFFFFF.toInt(), dipToPx(context, 10F))
        }

        binding.iconImage.apply {
            setDebouncedClickListener { ViewActionHandler(this@DeleteAccountFragment, 6).invoke(it) }
        }

        // Each line is numbered index + 1, giving "1. text" through "4. text", and Locale.CHINA
        // keeps the digit formatting fixed whatever the device locale is.
        arrayOf(
            getLocalizedString(2131820730),
            getLocalizedString(2131820731),
            getLocalizedString(2131820732),
            getLocalizedString(2131820733)
        ).forEachIndexed { index, desc ->
            val s = String.format(Locale.CHINA, "%d. %s", index + 1, desc)
            val textView = TextView(context).apply {
                text = s
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                setTextColor(0xFF8E8E8E.toInt())
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every line gets a 15dp top margin, the first one included, so the first line
                    // is also spaced from the content above it in actionsLayout.
                    this.setMargins(0, dpToPx(context, 15F), 0, 0)
                }
            }
            // The views are added after any children actionsLayout already has, in array order.
            binding.actionsLayout.addView(textView)
        }

        // The pressed colour is derived by darkening the normal colour, and the ripple shape has
        // 6dp corners.
        binding.titleText.applyRippleBackground(0xFF7E68D4.toInt(),
            ColorUtils.darken(0xFF7E68D4.toInt()),
            dipToPx(context, 6F)
        )

        binding.titleText.setDebouncedClickListener { DeleteAccountCallback(context, this).invoke(it) }
    }

    override fun onBackPressed(): Boolean {
        // If baseActivity is null, nothing is popped, yet true is still returned, so the back
        // press counts as handled in either case.
        baseActivity?.popFragment(PhoneVerifyFragment::class.java)
        return true
    }
}
