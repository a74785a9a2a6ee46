/*
 * Frame layout that derives one side of its measured size from the other before FrameLayout
 * measures its children. widthRatio and heightRatio drive the integer ratio modes, ratioSize
 * drives the float multiplier modes, and alignRatio picks the mode. Changing any of these requests
 * a new layout. The constructor reads the two ratios and the mode from XML attributes, while
 * ratioSize can only be set in code.
 */
package com.telbevo.remember.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telbevo.remember.R

class RatioLayout : FrameLayout {
        var widthRatio = 0
            set(r) {
                // Only a real change triggers requestLayout, so assigning the same value again
                // costs no layout pass; the other setters follow the same rule.
                if (field != r) {
                    field = r
                    requestLayout()
                }
            }

        var heightRatio = 0
            set(r) {
                if (field != r) {
                    field = r
                    requestLayout()
                }
            }

        var ratioSize = 0f
            set(r) {
                if (field != r) {
                    field = r
                    requestLayout()
                }
            }

        /**
         * Mode read by onMeasure: 1 derives height from width, 2 derives width from height, and 3
         * and 4 do the same with ratioSize. Any other value leaves both specs untouched.
         */
        var alignRatio = 1
            set(r) {
                if (field != r) {
                    field = r
                    requestLayout()
                }
            }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
            val array = getContext().obtainStyledAttributes(attrs, R.styleable.attrsFifth, 0, 0)
            widthRatio = array.getInt(R.styleable.attrsFifth_widthRatio, 0)
            heightRatio = array.getInt(R.styleable.attrsFifth_heightRatio, 0)
            // When the attribute is absent this stores 0, which matches no onMeasure branch,
            // unlike the field's initial value of 1.
            alignRatio = array.getInt(R.styleable.attrsFifth_alignRatio, 0)
            array.recycle()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var widthMeasureSpec = widthMeasureSpec
            var heightMeasureSpec = heightMeasureSpec
            // Only the spec sizes are read; the derived side's incoming mode is replaced, because
            // that side is always forced to EXACTLY.
            val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            when (alignRatio) {
                2 -> {
                    val widthSpecMode = MeasureSpec.EXACTLY
                    // Integer math truncates: height 300 with ratio 16:9 gives 300*16/9 = 533.
                    // heightRatio must be nonzero here.
                    val widthRawSize = heightSpecSize * widthRatio / heightRatio
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthRawSize, widthSpecMode)
                }
                1 -> {
                    val heightSpecMode = MeasureSpec.EXACTLY
                    val heightRawSize = widthSpecSize * heightRatio / widthRatio
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightRawSize, heightSpecMode)
                }
                3 -> {
                    val heightSpecMode = MeasureSpec.EXACTLY
                    // Float multiplier: width 400 with ratioSize 0.75 gives height 300, and toInt
                    // drops any fraction.
                    val heightRawSize = (widthSpecSize * ratioSize).toInt()
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightRawSize, heightSpecMode)
                }
                4 -> {
                    val widthSpecMode = MeasureSpec.EXACTLY
                    val widthRawSize = (heightSpecSize * ratioSize).toInt()
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthRawSize, widthSpecMode)
                }
            }
            // The side that was not derived keeps its original spec, so the parent still decides
            // it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
