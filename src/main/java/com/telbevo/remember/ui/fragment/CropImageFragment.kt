/*
 * Hosts an image crop screen in which a pinch-zoomable image sits under a crop frame overlay.
 * Padding and corner setup need measured sizes, so each layout-dependent step runs at once if the
 * view is already laid out and is otherwise deferred to a layout-change listener. setupCropView
 * loads the image path from the "image" argument with Glide. It also wires the rotate, source and
 * confirm views to listeners that share one FloatRef angle. adjustImageBounds moves the image back
 * so it covers the crop frame, and mapImageCorners reports where the drawable's corners land under
 * a given matrix.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.FragmentCallback as CropCubeCallback
import com.bumptech.glide.Glide
import com.telbevo.remember.databinding.CropImageFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import com.xiaomi.push.service.I1l11iiI_2
import app.ui.handlers.CropAnimationAction
import app.ui.handlers.CropRotateClickListener
import app.ui.handlers.CropPinchListener
import app.ui.handlers.ImageLoadCallback
import app.ui.handlers.FeedbackClickListener as LayoutChangeAction
import app.ui.handlers.ViewLayoutChangeListener
import kotlin.jvm.internal.Ref
import app.collections.ViewActionHandler as FragmentAction
import app.util2.dipToPx
import kotlin.math.max
import app.util2.setDebouncedClickListener

class CropImageFragment : BaseFragment<CropImageFragmentBinding>() {
    @JvmField
    var pushService: I1l11iiI_2? = null

    override fun inflateBinding(): ViewBinding {
        return CropImageFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        setupCropCubeView()

        binding.root.apply {
            // isLaidOut together with !isLayoutRequested means the measured sizes are final;
            // otherwise the same setup is left to a layout-change listener built with this
            // fragment and context.
            if (isLaidOut && !isLayoutRequested) {
                binding.pinchImage.setBackgroundColor(Color.BLACK)

                // The bottom inset is the distance from rotateImage's top to the root's bottom
                // plus 20dp. For example, a 2000px root, rotateImage.top at 1700 and a density of
                // 3 give 300 + 60 = 360px.
                val bottom = (binding.root.measuredHeight - binding.rotateImage.top).toFloat()
                val actualBottom = bottom + dipToPx(context, 20F)
                binding.cropCube.apply {
                    setXPadding(dipToPx(context, 20F))
                    setYPadding(actualBottom)
                }
                binding.pinchImage.apply {
                    setInitPaddingHorizontal(dipToPx(context, 20F))
                    setInitPaddingVertical(actualBottom)
                }

                setupCropView(this@CropImageFragment, context)
            } else {
                addOnLayoutChangeListener(LayoutChangeAction(0, this@CropImageFragment, context))
            }
        }
        // This setup sits outside the layout check, so it applies whether the sizing above ran now
        // or was deferred.
        binding.pinchImage.apply {
            setCanMove(true)
            setEnableVelocity(false)
            transformListeners.add(CropPinchListener(this@CropImageFragment))
        }

        binding.cropCube.setListener(CropCubeCallback(this, 3))
    }

    private fun setupCropCubeView() {
        val cropCubeView = binding.cropCube
        if (cropCubeView.isLaidOut && !cropCubeView.isLayoutRequested) {
            binding.cropCube.resetCorners()
        } else {
            cropCubeView.addOnLayoutChangeListener(ViewLayoutChangeListener(this, 1))
        }
    }

    /**
     * When the image is too small, it scales, returns true at once with a fixed 50ms animation and
     * skips the translation checks; the caller's duration is used only on the translation path,
     * which returns whether any edge was moved.
     */
    fun adjustImageBounds(duration: Long): Boolean {
        val imageRect = binding.pinchImage.getImageBound(null)//图片包裹box
        val cropRect = binding.cropCube.pointRectF // 裁剪框

        val matrix = Matrix()
        binding.pinchImage.getCurrentMatrix(matrix)

        var needTranslate = false

        // 检查缩放：如果图片小于裁剪框，需要放大
        if (imageRect.width() < cropRect.width() || imageRect.height() < cropRect.height()) {
            // Taking the larger ratio makes both sides reach the crop size. For example, a 400x300
            // image and a 600x600 frame give max(1.5, 2.0) = 2.0, giving 800x600, scaled about the
            // image centre.
            val scale = max(cropRect.width() / imageRect.width(), cropRect.height() / imageRect.height())
            if (scale != 1f) {
                matrix.postScale(scale, scale, imageRect.centerX(), imageRect.centerY())
                binding.pinchImage.animateToMatrix(matrix, 50L, CropAnimationAction(this@CropImageFragment, 3))
                return true
            }
        }

        // 检查平移
        // 水平方向
        if (imageRect.left > cropRect.left) {
            matrix.postTranslate(cropRect.left - imageRect.left, 0f)
            needTranslate = true
        } else if (imageRect.right < cropRect.right) {
            matrix.postTranslate(cropRect.right - imageRect.right, 0f)
            needTranslate = true
        }

        // 垂直方向
        if (imageRect.top > cropRect.top) {
            matrix.postTranslate(0f, cropRect.top - imageRect.top)
            needTranslate = true
        } else if (imageRect.bottom < cropRect.bottom) {
            matrix.postTranslate(0f, cropRect.bottom - imageRect.bottom)
            needTranslate = true
        }

        // 提交最终矩阵
        binding.pinchImage.animateToMatrix(matrix, duration, CropAnimationAction(this@CropImageFragment, 4))
        return needTranslate
    }

    // 使用Matrix映射图片边界点
    fun mapImageCorners(matrix: Matrix): FloatArray {
        // Returns an empty array when the image is not ready, so callers must check the size
        // before reading the eight values.
        if (!binding.pinchImage.isReady()) return FloatArray(0)

        val drawable = binding.pinchImage.drawable
        val width = drawable.intrinsicWidth.toFloat()
        val height = drawable.intrinsicHeight.toFloat()

        // The corners are top-left, top-right, bottom-left and bottom-right in intrinsic drawable
        // coordinates, as interleaved x,y pairs; mapPoints keeps that order in dst.
        val src = floatArrayOf(0f, 0f, width, 0f, 0f, height, width, height)
        val dst = FloatArray(8)
        matrix.mapPoints(dst, src)
        return dst
    }

    companion object {
        @JvmStatic
        fun setupCropView(fragment: CropImageFragment, context: Context) {
            val glide = Glide.with(context)
            // If arguments is null or has no "image" key, null is passed to load.
            val builder = glide.load(fragment.arguments?.getString("image"))
            builder.into(ImageLoadCallback(fragment, 0))

            // 点击监听共享的状态
            val angle = Ref.FloatRef()
            fragment.binding.rotateImage.setOnClickListener(CropRotateClickListener(angle, fragment, 0))

            // This listener takes the fragment and the angle in the opposite order and gets no
            // integer selector, unlike the rotate and confirm listeners.
            fragment.binding.sourceImage.setOnClickListener(CropRotateClickListener(fragment, angle))

            fragment.binding.confirmText.setOnClickListener(CropRotateClickListener(angle, fragment, 2))

            fragment.binding.titleText.setDebouncedClickListener(FragmentAction(fragment, 5))
        }
    }
}
