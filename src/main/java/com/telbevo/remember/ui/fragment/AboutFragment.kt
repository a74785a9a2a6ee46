/*
 * Shows the about screen: initView logs an app_about mark through ShopApi, pads the root below the
 * status bar, shows the version name and wires clicks on the icon and title views.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.AboutFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import app.api.ShopApi
import drawable.GradientStyle
import drawable.DrawableStroke
import app.util2.dipToPx
import app.util2.getAppVersionName
import app.ui.handlers.ClickDispatcher
import app.util2.setDebouncedClickListener

class AboutFragment : BaseFragment<AboutFragmentBinding>() {

    override fun inflateBinding(): AboutFragmentBinding = AboutFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        // Logged once per fragment instance, since initView runs only on the first onCreateView.
        ShopApi.instance.markApp("app_about", null)
        val rootView = binding.root
        // 解决沉浸式状态栏问题
        val paramsTop = ImmersionBar.getStatusBarHeight(context)
        // Only the top padding changes; the other sides keep their layout values.
        rootView.setPadding(rootView.paddingLeft, paramsTop, rootView.paddingRight, rootView.paddingBottom)

        // For a version name 1.2.0 the text reads V 1.2.0.
        binding.descriptionView.text = String.format("V %s", getAppVersionName(context))

        binding.iconView.setDebouncedClickListener {
            // The activity asks this fragment's onBackPressed first and goes back when it is not handled.
            activity?.onBackPressed()
        }

        binding.versionView.apply {
            setOnClickListener{

            }
        }


        binding.titleView.background =
            GradientStyle(
                Color.WHITE,
                dipToPx(context, 24F),
                *arrayOf(DrawableStroke(0xFFF1F1F1.toInt(), dipToPx(context, 1F)))
            )

        // The registration link (ClickDispatcher 0).
        binding.titleView.setOnClickListener(ClickDispatcher(this, 0))

    }
}
