package com.telbevo.remember.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * A button whose art is a placeholder shape: it writes its word (android:contentDescription, what a
 * tap runs) under the shape, in the bottom padding it adds for it, and is at least as wide as the word.
 */
class WordImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val wordPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        color = 0xFF333333.toInt()
        textAlign = Paint.Align.CENTER
    }
    /**
     * Full line height from ascent to descent, kept free below the image by the padding added in
     * init.
     */
    private val wordHeight = wordPaint.fontMetrics.let { it.descent - it.ascent }.toInt()

    init {
        // Added once, at construction; a later setPadding call replaces it and drops the space for
        // the word.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + wordHeight)
    }

    private val word: String get() = contentDescription?.toString().orEmpty()

    /** A word the code sets later (one layout, screens that run another action) is measured and drawn anew. */
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wordWidth = wordPaint.measureText(word).toInt() + paddingLeft + paddingRight
        // resolveSize keeps an exact width and caps an at-most width, so the word can still be
        // clipped then.
        setMeasuredDimension(resolveSize(maxOf(measuredWidth, wordWidth), widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The baseline sits so the descent ends at the bottom of the word's strip, e.g. word
        // height 14 and descent 3 put it 11 px into the strip.
        canvas.drawText(word, width / 2f, height - paddingBottom + wordHeight - wordPaint.fontMetrics.descent, wordPaint)
    }
}
