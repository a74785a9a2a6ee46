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
import util.getVersionName
import app.util2.setDebouncedClickListener
import util.setShapeBackground

class AboutFragment : BaseFragment<AboutFragmentBinding>() {

    override fun inflateBinding(): AboutFragmentBinding = AboutFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        ShopApi.instance.trackEvent("app_about", null)
        val rootView = binding.root
        // 解决沉浸式状态栏问题
        val paramsTop = ImmersionBar.getStatusBarHeight(context)
        // Only the top padding changes; the others keep their layout values.
        rootView.setPadding(rootView.paddingLeft, paramsTop, rootView.paddingRight, rootView.paddingBottom)

        // For version name 1.2.0 this shows "V 1.2.0".
        binding.descriptionView.text = String.format("V %s", getVersionName(context))

        binding.iconView.setDebouncedClickListener {
            // Calls this fragment's own onBackPressed; its result is ignored.
            onBackPressed()
        }

        binding.versionView.apply {
            setOnClickListener{

            }
        }


        // White shape with a 1dp light-grey stroke behind the title.
        setShapeBackground(
            GradientStyle(
                Color.WHITE,
                dipToPx(context, 24F),
                arrayOf(DrawableStroke(0xFFF1F1F1.toInt(), dipToPx(context, 1F)))
            ),
            binding.titleView, 0, 5
        )

        binding.titleView.setDebouncedClickListener {
            getCopyright(context, 10)
        }

    }
}
