/*
 * Reacts to a barcode slide view's events according to caseIndex. Index 0 dismisses the slide.
 * Index 1 maps a slide offset onto the card, the container, the time text and the content padding.
 * Index 2 resets the add-object fragment's name and date hints, clears its barcode, then
 * dismisses. Any other index asks that fragment for camera permission. The cases for index 2 and
 * above need the slide view's listener to be a SkuUnitListener whose fragment is an
 * AddObjFragment, or the casts throw. A null listener skips that work. invoke returns Unit in
 * every case.
 */
package app.slide

import callbacks.Callback
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import app.ui.handlers.SlideCallbackLambda
import app.lifecycle.AnimationConstants
import util2.ScreenUtils
import app.util2.ViewUtils2
import com.telbevo.remember.ui.fragment.AddObjFragment
import kotlin.jvm.internal.Lambda
import listener.SkuUnitListener

class BarcodeSlideLambda(
    val slideView: BarcodeDisplaySlideView, val caseIndex: Int
) : Lambda<Any?>(1), Callback {

    override fun invoke(obj: Any?): Any? {
        if (caseIndex == 0) {
            slideView.onDismiss()
        } else if (caseIndex == 1) {
            // The slide offset drives the card, the container and the time text
            val f: Float = (obj as Number).toFloat()

            // Offsets above slideMiddleTranslateY leave every view unchanged. Below it, t grows
            // from 0 at the middle to 1 at offset 0: a middle of 400 and an f of 100 give t =
            // 0.75.
            if (f <= slideView.slideMiddleTranslateY) {
                val t = (slideView.slideMiddleTranslateY - f) / slideView.slideMiddleTranslateY

                // Elevation goes from 10dp at t = 0 to 0 at t = 1, while the side margins below go
                // from 0 to 10dp.
                slideView.binding.cardView.cardElevation =
                    AnimationConstants.floatEvaluator.evaluate(t, ViewUtils2.dpToPx(slideView.context, 10f), 0f)

                (slideView.binding.cardView.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.marginStart = AnimationConstants.intEvaluator.evaluate(t, 0, ViewUtils2.dpToPx(slideView.context, 10f))
                    it.marginEnd = AnimationConstants.intEvaluator.evaluate(t, 0, ViewUtils2.dpToPx(slideView.context, 10f))
                    // Assigning the params back makes the view request a new layout, which editing
                    // the margins in place would not do.
                    slideView.binding.cardView.layoutParams = it
                }

                slideView.binding.slideContainer.rotation =
                    AnimationConstants.floatEvaluator.evaluate(t, 0f, slideView.rotateAngleTo)
                // AccelerateInterpolator(2f) raises t to the fourth power, so the scale stays near
                // 2.05 for most of the slide and drops late. For example, t = 0.5 gives 0.0625 and
                // a scale of about 1.98.
                slideView.binding.slideContainer.scaleX = AnimationConstants.floatEvaluator.evaluate(
                    AccelerateInterpolator(2f).getInterpolation(t), 2.05f, 1f
                )

                // Y copies X, so the container scales evenly.
                slideView.binding.slideContainer.scaleY = slideView.binding.slideContainer.scaleX

                (slideView.binding.slideContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                    // Only the top margin changes. It becomes minus the value evaluated between
                    // topMargin2 and offset, and the other three margins are passed back
                    // unchanged.
                    it.setMargins(
                        it.leftMargin,
                        -AnimationConstants.intEvaluator.evaluate(t, slideView.topMargin2, slideView.offset).toInt(),
                        it.rightMargin,
                        it.bottomMargin
                    )
                    slideView.binding.slideContainer.layoutParams = it
                }

                slideView.binding.timeText.let {
                    val offset = it.top + f
                    // The time text is pushed down by the gap between the
                    // ScreenUtils.getScreenSize value and its top plus the offset. Once that sum
                    // reaches the screen value, the shift drops to 0.
                    it.translationY = if (offset < ScreenUtils.getScreenSize(slideView.activity)) {
                        ScreenUtils.getScreenSize(slideView.activity) - offset
                    } else {
                        0f
                    }
                }
                slideView.binding.contentLayout.let {
                    // The bottom padding follows the slide offset in whole pixels, with toInt
                    // truncating the fraction.
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, f.toInt())
                }
            }
        } else if (caseIndex == 2) {
            val l = slideView.listener
            if (l != null) ((l as SkuUnitListener).fragment as AddObjFragment).let {
                ViewUtils2.fadeIn(it.binding.dateIcon)
                ViewUtils2.fadeIn(it.binding.dateHint)
                ViewUtils2.fadeOut(it.binding.nameArrow)
                ViewUtils2.fadeOut(it.binding.nameLabel)
                it.barcode = ""
            }
            slideView.onDismiss()
        } else {
            val m = slideView.listener
            if (m != null) (m as SkuUnitListener).let {
                val context = it.context as Context
                val fragment = it.fragment as AddObjFragment
                // The permission request gets a callback that SlideCallbackLambda.handle builds
                // from the fragment, the listener's context and this slide view.
                AddObjFragment.requestCameraPermission(fragment, SlideCallbackLambda.handle(fragment, context, slideView))
            }
        }
        return Unit
    }
}
