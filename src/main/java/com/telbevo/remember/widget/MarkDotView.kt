/*
 * Draws a dot drawable centered on each of a set of tappable rectangles and runs the matching
 * Runnable when a tap starts and ends inside the same rectangle. setMarks scales each
 * MarkDotAction's rect and fills three parallel lists, keeping rect, center and action at the same
 * index, then redraws. dispatchTouchEvent remembers which rectangle took the down event and
 * consumes the whole gesture while it holds one. The copy-on-write lists allow the draw and touch
 * loops to iterate while setMarks replaces their contents.
 */
package com.telbevo.remember.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.ui.animation.MarkDotAction
import com.telbevo.remember.R
import app.util2.ViewUtils2
import app.util2.ViewUtils3

import java.util.concurrent.CopyOnWriteArrayList

class MarkDotView(context: Context, attributeSet: AttributeSet?): View(context, attributeSet, 0) {

    val markRects = CopyOnWriteArrayList<RectF>()
    val markCenters = CopyOnWriteArrayList<PointF>()
    val markActions = CopyOnWriteArrayList<Runnable>()

    /**
     * Read through a getter, so it can be declared before pointDrawable and always reflects the
     * drawable's current bounds.
     */
    private val pointDrawableRect: Rect
        get() = pointDrawable.bounds

    /**
     * The !! throws at construction if the resource cannot be loaded; the bounds are a 42 dp
     * square at the origin.
     */
    val pointDrawable = ResourcesCompat.getDrawable(context.resources, R.mipmap.home_discover_point, null)!!.apply {
        setBounds(0, 0, ViewUtils2.dpToPx(context, 42f), ViewUtils2.dpToPx(context, 42f))
    }

    /**
     * Holds the index of the rectangle hit by the current gesture's down event, or null if that
     * down missed every rectangle.
     */
    var markDownActionIndex: Int? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN){
            markDownActionIndex = null
            // Overlapping rectangles resolve to the earliest one in the list.
            for ((index, rectF) in markRects.withIndex()) {
                if (ViewUtils3.isTouchInside(event, rectF)){
                    markDownActionIndex = index
                    break
                }
            }
        }else if (event.actionMasked == MotionEvent.ACTION_UP){
            // getOrNull guards the index, and the action runs only if the finger is lifted inside
            // the same rectangle it went down in.
            markDownActionIndex?.also { index ->
                markRects.getOrNull(index)?.also {
                    if (ViewUtils3.isTouchInside(event, it)){
                        markActions.getOrNull(index)?.run()
                    }
                }
            }
        }
        // This is read before the index is cleared, so the up or cancel event that ends a tracked
        // gesture is still consumed.
        val consumed = markDownActionIndex != null
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL){
            markDownActionIndex = null
        }
        return if (!consumed){
            super.dispatchTouchEvent(event)
        }else{
            true
        }
    }

    fun setMarks(arrayOfMarks: Array<MarkDotAction>, scaleX: Float, scaleY: Float){
        // Clearing the index stops a gesture that began on the old marks from firing an action
        // from the new ones.
        markDownActionIndex = null
        markCenters.clear()
        markRects.clear()
        markActions.clear()
        arrayOfMarks.forEach { mark ->
            RectF(mark.rect.left * scaleX, mark.rect.top * scaleY, mark.rect.right * scaleX, mark.rect.bottom * scaleY).also {
                markRects.add(it)
                markCenters.add(PointF(it.centerX(), it.centerY()))
                markActions.add(mark.action)
            }
        }
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        markCenters.forEach {
            canvas.save()
            // The canvas is shifted by the drawable's half-size so that its center lands on the
            // mark center; with 84-px bounds, a center at (40, 90) is drawn from (−2, 48).
            canvas.translate(it.x - pointDrawableRect.centerX(), it.y - pointDrawableRect.centerY())
            pointDrawable.draw(canvas)
            canvas.restore()
        }
    }
}
