/*
 * Shows one local image full screen with corners rounded to 12 dp, and a tap on it goes back.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import com.telbevo.remember.databinding.ClipImageFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.ClipImageView
import model.DialogData

/**
 * Shows the image at the argument "path" inside a ClipImageView, which clips it to its rounded
 * corners.
 */
class ClipImageFragment : BaseFragment<ClipImageFragmentBinding>() {

    /**
     * Read once on first access and cast to String. A value that is not a String throws
     * ClassCastException.
     */
    val path: String by lazy { DialogData(this, 5).invoke() as String }

    override fun inflateBinding(): ClipImageFragmentBinding = ClipImageFragmentBinding.inflate(layoutInflater)

    override fun initView(context: Context) {
        val image = ClipImageView(context, null)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setRadius(12 * context.resources.displayMetrics.density)
        // With an empty path nothing is decoded, and the view stays blank.
        if (path.isNotEmpty()) {
            image.setImageBitmap(BitmapFactory.decodeFile(path))
        }
        binding.rootView.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A tap anywhere on the image leaves through the activity's back handling.
        image.setOnClickListener { baseActivity?.onBackPressed() }
    }
}
