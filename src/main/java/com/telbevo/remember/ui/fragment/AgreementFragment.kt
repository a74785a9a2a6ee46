/*
 * Lists the agreement links: initView pads the root below the status bar, makes the logo go back,
 * and inflates one clickable row per title and link pair into contentLayout.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.AgreementFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import app.color.ColorUtils
import app.util2.setDebouncedClickListener
import app.util2.applyRippleBackground
import app.util2.getLocalizedString
import app.popup.ClickHandlerLambda

class AgreementFragment : BaseFragment<AgreementFragmentBinding>() {

    override fun inflateBinding(): AgreementFragmentBinding = AgreementFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        val rootView = binding.root
        // 解决沉浸式状态栏问题
        val paramsTop = ImmersionBar.getStatusBarHeight(this)
        rootView.setPadding(rootView.paddingLeft, paramsTop, rootView.paddingRight, rootView.paddingBottom)

        binding.logoView.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        val parentLayout = binding.contentLayout

        // Each pair is a localized title and the link opened for it; list order is row order.
        val list = listOf(
            Pair(getLocalizedString(2131821228), "https://company.example/user-agreement"),
            Pair(getLocalizedString(2131821046), "https://company.example/privacy-policy"),
            Pair(getLocalizedString(2131820903), "https://company.example/membership-agreement"),
            Pair(getLocalizedString(2131821121), "https://company.example/third-party-agreement"),
        )

        for ((index, action) in list.withIndex()) {
            // attachToRoot is false, so the parent only supplies layout params and the row is
            // added below at its index.
            val itemView = LayoutInflater.from(context).inflate(2131492902, parentLayout, false)
            // A row layout without this view stops initView with a NullPointerException naming the
            // missing ID.
            val titleView = ViewBindings.findChildViewById<TextView>(itemView, 2131296926)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(2131296926)
                )
            // The row root must be a LinearLayout for this cast.
            val itemLayout = itemView as LinearLayout
            titleView.text = action.first
            itemLayout.setDebouncedClickListener {
                // Opens the row's link in WebFragment (ClickHandlerLambda 3 reads the url first).
                ClickHandlerLambda(3, this, Pair(action.second, action.first)).invoke(it)
            }
            itemLayout.applyRippleBackground(
                Color.WHITE,
                ColorUtils.darken(Color.WHITE), 0
            )
            // Rows go in at indices 0 to 3, ahead of any children contentLayout already holds.
            parentLayout.addView(itemLayout, index)
        }
    }
}
