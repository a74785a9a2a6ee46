package app.ui.handlers

import android.os.Bundle
import android.widget.ImageView
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import json.JsonProvider

/**
 * 创建图片预览页，并附带过渡动画数据
 * @param path 图片地址
 * @param view 视图
 * @param scale 缩放
 * @param previewType 预览类型
 */
fun createPreviewFragment(path: String, view: ImageView?, scale: FloatArray? = null, previewType: PreviewType = PreviewType.PREVIEW): PreviewImagesFragment {
    // The path and preview type are always stored. Transition data is stored only when a source
    // view is given.
    val fragment = PreviewImagesFragment()
    fragment.arguments = Bundle().apply {
        putString("path", path)
        putInt("preview_type", previewType.kind)
        view?.let {
            // The on-screen position is captured now, so the transition starts from where the view
            // currently sits.
            val location = IntArray(2).apply { it.getLocationOnScreen(this) }
            putString("transition_data", JsonProvider.getInstance().toJson(
                TransitionData(
                    location[0],
                    location[1],
                    it.width,
                    it.height,
                    it.scaleType,
                    scale?.copyOf() ?: FloatArray(8)
                )
            ))
        }
    }
    return fragment
}

/**
 * createPreviewFragment as Java and compiled callers reach it with default arguments: bit 8 of
 * [defaults] leaves the preview type at its default (PREVIEW).
 */
fun createPreviewFragmentWithDefaults(path: String, view: ImageView?, scale: FloatArray? = null, defaults: Int = 8, previewType: PreviewType = PreviewType.PREVIEW): PreviewImagesFragment =
    createPreviewFragment(path, view, scale, if (defaults and 8 != 0) PreviewType.PREVIEW else previewType)
