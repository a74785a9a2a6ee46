/*
 * Dispatches one two-argument callback by an integer type, with param1 and param2 carrying what
 * each type needs. Type 0 saves a notification time, and type 1 plays the enter transition once a
 * preview image is ready. Type 2 adds a unit name if it is new, type 3 submits a redeem code, and
 * any other value appends a coroutine context element to a shared array. Call arguments and params
 * are cast without checks in each branch, so the creator must pair each type with matching objects
 * or a ClassCastException follows. The private extension properties at the end let the preview
 * branch read the fragment's transition flag and mode.
 */
package app.ui.handlers

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import anim.AnimationInterpolators
import app.api.ShopApi
import app.image2.RequestParams
import app.slide.EditNameSlideView
import app.slide.RedeemCodeSlideView
import app.toast.ToastMessenger
import app.ui.animation.GeometryPools
import json.JsonProvider
import app.util2.ViewUtils2
import app.util2.getLocalizedString
import com.google.android.material.animation.MatrixEvaluator
import com.telbevo.remember.R
import com.telbevo.remember.databinding.FragmentPreviewImagesBinding
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.databinding.NotificationSoundFragmentBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.widget.ClipImageView
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ImageReadyCallback(
    private val type: Int,
    private val param1: Any?,
    private val param2: Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                // p1 is the hour and p2 the minute; both must be non-null Ints.
                val hour = p1 as Int
                val minute = p2 as Int
                val notification = param1 as NotificationBean
                ShopApi.instance.updateNotification(
                    notification.id,
                    hour = hour,
                    min = minute
                )
                // The fragment's sendTypeMask and selectedItemIndex fields are given the chosen
                // hour and minute.
                val fragment = param2 as NotificationAndSoundFragment
                fragment.sendTypeMask = hour
                fragment.selectedItemIndex = minute
                val binding = fragment.binding as NotificationSoundFragmentBinding
                // Minutes are zero-padded and hours are not, so hour 9 and minute 5 show as
                // "9:05".
                binding.textView1.text = String.format("%d:%02d", hour, minute)
            }
            1 -> {
                val drawable = p1 as Drawable?
                val view = p2 as ImagePreviewIncludeLayoutBinding?
                val fragment = param1 as PreviewImagesFragment
                // The transition runs only when the fragment enables it and the image binding is
                // non-null; with a null binding this branch does nothing.
                if (fragment.isTransitionEnabled) {
                    if (view != null) {
                        val binding = fragment.binding as FragmentPreviewImagesBinding
                        // The thumbnail's size, corner radii and scale type come from JSON in the
                        // "transition_data" argument; when that argument is missing, an empty
                        // string is parsed.
                        val entry: TransitionData = JsonProvider.getInstance()
                            .fromJson(
                                fragment.arguments?.getString("transition_data", "") ?: "",
                                TransitionData::class.java
                            )
                        // In this branch param2 must be a Context, used to build the overlay view.
                        val clipImageView = ClipImageView(param2 as Context, null)
                        val matrixEvaluator = MatrixEvaluator()
                        // The generated id lets the ConstraintSet used by the update listener
                        // address this overlay.
                        val id = View.generateViewId()
                        clipImageView.id = id
                        clipImageView.layoutParams = ViewGroup.LayoutParams(entry.width, entry.height)
                        clipImageView.setRadiiArray(entry.radius)
                        // newDrawable gives the overlay its own Drawable instance; a null drawable
                        // or one without a constant state leaves the overlay empty and both
                        // matrices null.
                        val imageDrawable = drawable?.constantState?.newDrawable()
                        clipImageView.setImageDrawable(imageDrawable)
                        // Matrix placing the image inside the thumbnail bounds with its scale type
                        val startMatrix = if (imageDrawable != null) {
                            com.bumptech.glide.I1iii_2.iIi1I11l(
                                entry.width,
                                entry.height,
                                imageDrawable.intrinsicWidth,
                                imageDrawable.intrinsicHeight,
                                entry.scaleType
                            )
                        } else {
                            null
                        }
                        // Without a start matrix the overlay keeps its default scale type.
                        if (startMatrix != null) {
                            clipImageView.scaleType = ImageView.ScaleType.MATRIX
                            clipImageView.imageMatrix = startMatrix
                        }
                        // Matrix centering the image inside the full preview container
                        val endMatrix = if (imageDrawable != null) {
                            // The image is fitted and centered in the root's current size. A
                            // 1000x500 image in a 1080x1920 root scales by min(1.08, 3.84) = 1.08
                            // to 1080x540 and is offset (1920-540)/2 = 690 down.
                            val width = binding.rootView.width
                            val height = binding.rootView.height
                            val matrix = Matrix()
                            val src = GeometryPools.obtainRectF(
                                0.0f, 0.0f,
                                imageDrawable.intrinsicWidth.toFloat(), imageDrawable.intrinsicHeight.toFloat()
                            )
                            val dst = GeometryPools.obtainRectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
                            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
                            // The pooled rects can be returned here because setRectToRect has
                            // already computed the matrix from their values.
                            GeometryPools.recycleRectF(dst)
                            GeometryPools.recycleRectF(src)
                            matrix
                        } else {
                            null
                        }
                        // The overlay is added before any animation starts, so the first frame
                        // already has a view to move.
                        binding.rootView.addView(clipImageView)
                        // Below API 29 no animator runs, and the transition ends at once.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The value runs from 1 to 0 over 350 ms. The listener gets both
                            // matrices, the evaluators, the ConstraintSet, the binding and the
                            // overlay id, and applies each frame.
                            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                            animator.duration = 350L
                            animator.interpolator = AnimationInterpolators.standard
                            val constraintSet = ConstraintSet()
                            val alphaEvaluator = ArgbEvaluator()
                            val updateListener = PreviewImageAnimationListener(
                                entry, clipImageView, startMatrix, endMatrix,
                                matrixEvaluator, constraintSet, binding,
                                id, alphaEvaluator
                            )
                            animator.addUpdateListener(updateListener)
                            animator.addListener(ViewAnimatorListener(binding, clipImageView, fragment, 0))
                            animator.start()
                        } else {
                            // Calling onAnimationEnd directly with a fresh animator runs the same
                            // end handling without any animation.
                            ViewAnimatorListener(binding, clipImageView, fragment, 0).onAnimationEnd(ValueAnimator())
                        }
                    }
                } else if (fragment.previewType == PreviewType.SELECTOR) {
                    // With the transition off, selector mode fades in the bottom layout with no
                    // delay.
                    ViewUtils2.fadeIn(
                        (fragment.binding as FragmentPreviewImagesBinding).bottomLayout,
                        0L, null, 0x0f
                    )
                }
            }
            2 -> {
                val name = p1 as String
                val presenter = p2 as EditNameSlideView
                val adapter = param1 as SkuUnitAdapter
                // Duplicates are found by exact, case-sensitive match; any match shows a toast and
                // returns without adding the name or closing the slide.
                val filtered = adapter.items.filter {
                    it == name
                }
                if (filtered.isNotEmpty()) {
                    ToastMessenger.getInstance().showText(getLocalizedString(R.string.tip_name_exist))
                    return
                }
                // After the add, the UnitFragment in param2 is told to refresh and the edit slide
                // closes.
                adapter.addItems(name)
                UnitFragment.notifyAdapterChanged(param2 as UnitFragment)
                presenter.dismiss()
            }
            3 -> {
                val action = p1 as String
                val callback = p2 as RedeemCodeSlideView
                // The code in p1 is sent as "redeem"; RedeemCallback handles the response with the
                // slide view, the activity in param1 and the UserInfoFragment in param2.
                ShopApi.instance.request(
                    "/redeem/exchange",
                    RequestParams.buildParams(arrayOf<Any?>("redeem", action), true),
                    RedeemCallback(
                        callback,
                        param1 as BaseActivity<*>,
                        param2 as UserInfoFragment
                    )
                )
            }
            else -> {
                // Stores each context element at the next free index of the array
                val element = p2 as CoroutineContext.Element
                val array = param1 as Array<CoroutineContext?>
                val index = param2 as Ref.IntRef
                // param1 and param2 are shared across calls and the counter is post-incremented.
                // If the counter holds 2, the element goes to index 2 and the counter becomes 3.
                // An array that is too short throws.
                val current = index.element
                index.element = current + 1
                array[current] = element
            }
        }
    }
}

// The preview screen's transition switch and mode, as this callback reads them.
private val PreviewImagesFragment.isTransitionEnabled: Boolean
    get() = isTransitionEnabled()

private val PreviewImagesFragment.previewType: PreviewType
    get() = mode
