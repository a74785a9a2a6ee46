/*
 * Image view that paints its drawable as a circle, using the drawable's bitmap as a shader and
 * drawing one filled circle instead of calling the default image drawing. onMeasure forces a
 * square size and sets radius to half the side minus the largest padding. onDraw relies on that
 * radius, so it is only correct after a measure pass. The bitmap is scaled so its longer edge
 * spans the diameter, then shifted to the circle's top-left corner.
 */
package com.telbevo.remember.widget

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import app.util2.ViewUtils2

class RoundImageView : AppCompatImageView {
    private val paint: Paint

    /**
     * 图片的半径
     */
    private var radius :Int = 0

    /**
     * 图片的变换矩阵
     */
    private val matrix: Matrix

    /**
     * 圆形的外接矩形
     */
    private val rectF: RectF


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        paint = Paint()
        // 开启抗锯齿
        paint.isAntiAlias = true
        matrix = Matrix()
        rectF = RectF()

    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn while no drawable is set.
        val drawable = drawable ?: return

        val bitmap = if (
            drawable is ColorDrawable || drawable is GradientDrawable
            || drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0
        ) {
            // Color and gradient drawables, and those without an intrinsic size, are rasterised at
            // their current bounds, since toBitmap without arguments uses the intrinsic width and
            // height.
            drawable.toBitmap(drawable.bounds.width(), drawable.bounds.height())
        } else {
            drawable.toBitmap()
        }

        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        //图片的宽高
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val bitmapSize = if (bitmapWidth < bitmapHeight) bitmapHeight else bitmapWidth

        // Example: side 200 with padding 10 gives radius 90. A 400x300 bitmap then gets scale
        // 180/400 = 0.45, so its width fills the diameter while its height covers only 135 pixels;
        // CLAMP repeats the edge pixels over the rest of the circle.
        val scale = radius * 2 * 1.0f / bitmapSize
        matrix.setScale(scale, scale)
        // Shifts the scaled bitmap so it starts at the circle's bounding box, e.g. 100 - 90 = 10
        // pixels in from each edge.
        matrix.postTranslate(measuredHeight / 2f - radius, measuredHeight / 2f - radius)
        bitmapShader.setLocalMatrix(matrix)
        paint.shader = bitmapShader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawCircle(measuredHeight / 2f, measuredHeight / 2f, radius.toFloat(), paint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //确保View的measureWidth和measureHeight相等
        var width = measuredWidth
        val height = measuredHeight
        if (width > height) width = height
        // Radius is half the square side less the largest of the four paddings; a 200 side with
        // paddings up to 10 gives 90.
        radius = (width / 2).also { radius = it }-ViewUtils2.maxInt(paddingLeft, paddingRight, paddingTop, paddingBottom)

        // A square result makes measuredHeight equal to the side, which onDraw uses for both
        // centre coordinates.
        setMeasuredDimension(width, width)
    }



}
