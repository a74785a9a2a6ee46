/*
 * Draws a two-part toggle switch: a track image stretched across the view and a square thumb image
 * that slides along it. Styled attributes set the initial checked state, paddings, stroke widths,
 * thumb color and radius, and the checked and unchecked colors. Measurement stores the size, and
 * layout places both child images from those fields. A click goes through ClickDispatcher, and the
 * static toggle flips the state, runs a color animation and a slide animation together, then tells
 * the registered ToggleListener. setCheckedAnimated cancels any running animator and runs a
 * SwitcherRefreshAction, now or after the next layout pass.
 */
package com.telbevo.remember.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import callbacks.Callback
import drawable.DrawableStroke
import drawable.GradientStyle
import app.ui.animation.SwitcherAnimationListener2
import app.ui.animation.SwitcherAnimatorListener
import app.ui.animation.SwitcherAnimatorUpdateListener
import app.ui.animation.SwitcherRefreshAction
import app.ui.animation.ToggleListener
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ViewLayoutChangeListener
import app.util2.ViewUtils3
import com.telbevo.remember.R
import listeners.SwitcherAnimationListener1

/**
 * Passes 0 as defStyleAttr, so only the XML attributes and their defaults style the switcher.
 */
class AndroidSwitcher(context: Context, attr: AttributeSet?) : ViewGroup(context, attr, 0) {

    companion object {
        /**
         * Passed to the listeners on the checking branch; the unchecking branch passes a literal 1
         * instead, which is the only argument that differs between the two branches.
         */
        private const val defaultState: Int = 0

        // Flips the checked state, animates track color and thumb position, then notifies the listener.
        fun toggle(switcher: AndroidSwitcher) {
            // The state is flipped first, so the branch below and the final onToggled call both
            // see the new value.
            switcher.setChecked(!switcher.checked)

            // Checked now, so the color goes from uncheckedColor to checkedColor and the thumb
            // slides to the right end.
            val animatorSet: AnimatorSet? = if (switcher.checked) {
                val trackView: ImageView = switcher.trackView
                val trackViewDrawable: Drawable? = trackView.drawable

                if (trackViewDrawable != null) {
                    val animatorSet: AnimatorSet = AnimatorSet()
                    animatorSet.duration = switcher.animatorDuration
                    animatorSet.addListener(
                        SwitcherAnimationListener2(
                            defaultState,
                            switcher,
                            animatorSet
                        )
                    )

                    // Both casts throw ClassCastException unless the track holds a
                    // GradientDrawable and the thumb a GradientStyle, as init sets up.
                    val gradientDrawable: GradientDrawable =
                        trackView.drawable as GradientDrawable
                    val gradientStyle: GradientStyle =
                        switcher.thumbView.drawable as GradientStyle

                    // mutate gives these drawables their own state, so recoloring them does not
                    // change other drawables that share the same constant state.
                    gradientDrawable.mutate()
                    gradientStyle.mutate()

                    val backgroundColorValueAnimator: ValueAnimator = ValueAnimator.ofArgb(
                        switcher.uncheckedColor,
                        switcher.checkedColor
                    )
                    backgroundColorValueAnimator.addUpdateListener(
                        SwitcherAnimatorListener(
                            switcher,
                            gradientDrawable,
                            gradientStyle,
                            defaultState
                        )
                    )

                    // Slides from the current offset to the right edge, for example a 100 by 40
                    // switch gives thumbSize 40 and a target of 60.
                    val thumbViewTranslationValueAnimator: ValueAnimator = ValueAnimator.ofInt(
                        switcher.thumbOffset,
                        switcher.viewWidth - switcher.thumbSize
                    )
                    thumbViewTranslationValueAnimator.addUpdateListener(
                        SwitcherAnimatorUpdateListener(
                            switcher,
                            defaultState
                        )
                    )

                    animatorSet.playTogether(
                        backgroundColorValueAnimator,
                        thumbViewTranslationValueAnimator
                    )
                    animatorSet
                } else {
                    null
                }
            } else {
                // Unchecked now, so the same set is built in reverse: color back to uncheckedColor
                // and the thumb back to offset 0.
                val trackView: ImageView = switcher.trackView
                val trackViewDrawable: Drawable? = trackView.drawable
                if (trackViewDrawable != null) {
                    val animatorSet: AnimatorSet = AnimatorSet()
                    animatorSet.duration = switcher.animatorDuration
                    animatorSet.addListener(
                        SwitcherAnimationListener2(
                            1,
                            switcher,
                            animatorSet
                        )
                    )

                    val gradientDrawable: GradientDrawable =
                        trackView.drawable as GradientDrawable
                    val gradientStyle: GradientStyle =
                        switcher.thumbView.drawable as GradientStyle

                    gradientDrawable.mutate()
                    gradientStyle.mutate()

                    val backgroundColorValueAnimator: ValueAnimator = ValueAnimator.ofArgb(
                        switcher.checkedColor,
                        switcher.uncheckedColor
                    )
                    backgroundColorValueAnimator.addUpdateListener(
                        SwitcherAnimatorListener(
                            switcher,
                            gradientDrawable, gradientStyle,
                            1
                        )
                    )

                    val thumbViewTranslationValueAnimator: ValueAnimator = ValueAnimator.ofInt(
                        switcher.thumbOffset,
                        0
                    )
                    thumbViewTranslationValueAnimator.addUpdateListener(
                        SwitcherAnimatorUpdateListener(
                            switcher,
                            1
                        )
                    )

                    animatorSet.playTogether(
                        backgroundColorValueAnimator,
                        thumbViewTranslationValueAnimator
                    )
                    animatorSet
                } else {
                    null
                }
            }

            // animatorSet is null when the track has no drawable; the state still flips and the
            // listener is still told.
            if (animatorSet != null) {
                animatorSet.start()
            }
            val l = switcher.onSwitcherListener
            if (l != null) {
                l.onToggled(switcher.checked)
            }
        }
    }

    var onSwitcherListener: ToggleListener? = null
        get() {
            return field
        }
        set(l) {
            field = l
        }

    /**
     * The given action is wrapped in SwitcherAnimationListener1 and replaces any listener set
     * before.
     */
    fun setOnSwitcherListener(action: Any) {
        val wrappedValue: ToggleListener = SwitcherAnimationListener1(action, 8)
        this.onSwitcherListener = wrappedValue
    }

    /**
     * Filled in onMeasure; zero until the first measure, which setCheckedAnimated uses to tell
     * whether the view has a size.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    var thumbSize: Int = 0
    private var checked: Boolean = false

    private fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Left edge of the thumb in pixels, read by layoutThumb and used as the start value of both
     * slide animators.
     */
    var thumbOffset: Int = 0

    /**
     * Cancelled by setCheckedAnimated before a new refresh; this class only reads it and never
     * assigns it.
     */
    var currPlayingAnimator: AnimatorSet? = null

    var animatorDuration: Long
    val trackPaddingLeft: Int
    val trackPaddingTop: Int

    /**
     * Sets the state without toggling and without notifying onSwitcherListener; the visual update
     * is left to SwitcherRefreshAction.
     */
    fun setCheckedAnimated(checked: Boolean) {
        this.setChecked(checked)

        val animator = this.currPlayingAnimator
        animator?.cancel()

        val refreshAction = SwitcherRefreshAction(this, checked)

        // Without a measured size the refresh waits for the next layout pass.
        if (this.viewWidth == 0) {
            // A view that is laid out with no layout pending can refresh at once even when
            // viewWidth is still zero.
            val isLaidOutAndRequested = this.isLaidOut() && !this.isLayoutRequested()
            if (isLaidOutAndRequested) {
                refreshAction.invoke()
            } else {
                // Runs the refresh once layout changes, so the action sees the measured width.
                val listener = ViewLayoutChangeListener(refreshAction, 4)
                addOnLayoutChangeListener(listener)
            }
        } else {
            refreshAction.invoke()
        }
    }

    val checkedColor: Int
    val uncheckedColor: Int

    val thumbView: ImageView
    val trackView: ImageView

    /**
     * The thumb is square, thumbSize on each side, anchored to the top edge and shifted right by
     * thumbOffset.
     */
    fun layoutThumb() {
        this.thumbView.layout(
            thumbOffset,
            0,
            thumbOffset + thumbSize,
            thumbSize
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The track is inset by the same padding on both sides, for example width 100 with left
        // padding 4 spans 4 to 96.
        this.trackView.layout(
            trackPaddingLeft,
            trackPaddingTop,
            viewWidth - trackPaddingLeft,
            viewHeight - trackPaddingTop
        )

        layoutThumb()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The thumb side equals the measured height, so its travel is viewWidth minus viewHeight.
        thumbSize = getMeasuredHeight()
        viewWidth = getMeasuredWidth()
        viewHeight = getMeasuredHeight()
    }

    init {
        this.setOnClickListener(ClickDispatcher(this, 15))

        this.animatorDuration = 200L
        val attrSet: TypedArray =
            context.obtainStyledAttributes(attr, R.styleable.attrsFirst, 0, 0)
        // The checked state is read before the views are built, because both stroke colors below
        // depend on it.
        this.setChecked(attrSet.getBoolean(R.styleable.attrsFirst_sw_checked_default, false))

        trackPaddingLeft = attrSet.getDimensionPixelSize(R.styleable.attrsFirst_sw_padding_left, 0)
        trackPaddingTop = attrSet.getDimensionPixelSize(R.styleable.attrsFirst_sw_track_top_padding, 0)

        val trackStrokeWidth: Float = attrSet.getDimensionPixelSize(
            R.styleable.attrsFirst_sw_track_stroke_width,
            0
        ).toFloat()
        val thumbStrokeWidth: Float = attrSet.getDimensionPixelSize(
            R.styleable.attrsFirst_sw_thumb_stroke_width,
            0
        ).toFloat()
        val thumbColor: Int = attrSet.getColor(R.styleable.attrsFirst_sw_thumb_color, -1)
        val thumbRadius = attrSet.getDimensionPixelSize(
            R.styleable.attrsFirst_sw_thumb_radius,
            0
        ).toFloat()
        // checkedColor and uncheckedColor are the two ends of the track color animation in toggle.
        this.checkedColor = attrSet.getColor(R.styleable.attrsFirst_sw_checked_color, 0)
        this.uncheckedColor = attrSet.getColor(R.styleable.attrsFirst_sw_off_color, 0)

        this.thumbView =
            ImageView(context).also {
                // The thumb stroke starts in the color of the current state.
                val strokeColor = if (this.checked) {
                    this.checkedColor
                } else {
                    this.uncheckedColor
                }
                val asr = arrayOf<DrawableStroke>(
                    DrawableStroke(strokeColor, thumbStrokeWidth)
                )
                val ga = GradientStyle(
                    thumbColor,
                    thumbRadius,
                    *asr
                )
                it.setImageDrawable(ga as Drawable)
            }

        this.trackView =
            ImageView(context).also {
                val strokeColor = if (this.checked) {
                    this.checkedColor
                } else {
                    this.uncheckedColor
                }
                // The track is a rounded drawable outlined in the color of the current state, with
                // the track stroke width.
                val bo = ViewUtils3.createRoundedDrawable(
                    strokeColor,
                    trackStrokeWidth
                )
                it.setImageDrawable(bo)
            }

        // Runs before any measure, so viewWidth is 0; a view under construction is not laid out
        // yet, so the refresh is deferred to a layout change listener.
        this.setCheckedAnimated(this.checked)
        attrSet.recycle()

        // The track is added first, so the thumb is drawn over it.
        this.addView(this.trackView)
        this.addView(this.thumbView)
    }
}
