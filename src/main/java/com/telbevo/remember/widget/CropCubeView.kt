/*
 * Shows an adjustable crop rectangle over its own area, held as four public corner points that the
 * touch handlers move in pairs so they stay axis-aligned. A touch down picks a corner or edge
 * handle. Each move then shifts that handle by the finger's delta through clampX and clampY.
 * Lifting or cancelling fades the thirds guide lines out and animates the box, scaled to fit and
 * centred, into the area inset by xPadding and yPadding. animateCorners and the animation
 * listeners, which receive this view and its corner objects, also write the corners; onDraw reads
 * them to paint guides, border, outside shading and Cross-style handle marks with one shared Paint
 * and Path. resetCorners reads measuredWidth and measuredHeight, so it (or refresh) must run after
 * the view has been measured.
 */
package com.telbevo.remember.widget

import model.DialogData

import anim.AnimationInterpolators

import app.color.ColorUtils
import kotlin.math.roundToInt

import app.ui.handlers.AnimationUpdateListener

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref
import kotlin.math.min

import crop.SlideMode
import app.ui.animation.AnimatorCallback
import crop.DragHandle
import app.ui.animation.CropCubeShiftListener
import crop.GoodsItem
import app.ui.callbacks.FragmentCallback as LazyRef
import app.ui.animation.CropAnimatorListener

import app.util2.ViewUtils2
import app.util2.ViewUtils3

/**
 * 自定义 View，通过四个拖拽控制点调整裁剪区域。
 * 支持拖动以调整裁剪区域，并在手势结束时自动缩放居中到显示区域内。
 *
 * @property listener 监听器
 * @property dragControlPointOffset 控制点的拖动偏移量
 * @property dragControlLineOffset 控制线的拖动偏移量
 * @property maxCubeViewHeight 最大裁剪区域高度
 * @property maxCubeViewWidth 最大裁剪区域宽度
 * @property minCropSize 最小裁剪大小
 * @property topLeftPoint 裁剪区域左上角坐标
 * @property topRightPoint 裁剪区域右上角坐标
 * @property bottomLeftPoint 裁剪区域左下角坐标
 * @property bottomRightPoint 裁剪区域右下角坐标
 * @property outBoundingBoxColor 裁剪区域外的背景颜色
 * @property boundingBoxColor 裁剪区域边框颜色
 * @property boundingBoxWidth 裁剪区域边框宽度
 * @property controlPointColor 控制点颜色
 * @property controlPointStyle 控制点样式
 * @property controlPointWidth 控制点宽度
 * @property boundingBoxPadding 裁剪区域内边距
 */
class CropCubeView constructor(context: Context, attrs: AttributeSet?): View(context, attrs, 0) {

    companion object{
        const val defaultIndex = 0
    }
    /**
     * Only stored and handed back through setListener/getListener in this class; its type is
     * imported under the alias LazyRef.
     */
    private var listener: LazyRef? = null

    //最大可拖拽裁剪框大小
    private var maxCubeViewHeight:Float = ViewUtils2.dipToPx(context,500f)
    private var maxCubeViewWidth:Float = ViewUtils2.dipToPx(context,300f)
    /**
     * Minimum horizontal gap, in pixels after ViewUtils2.dipToPx, that the ACTION_MOVE checks
     * require between the left and right corner x values.
     */
    private var minCropSize = ViewUtils2.dipToPx(context, 10f)

    /**
     * Public and mutable: they start at the origin until resetCorners runs, and the touch handlers
     * keep topLeft/bottomLeft sharing x, topRight/bottomRight sharing x, and the top and bottom
     * pairs sharing y. startRect and getPointRectF read only some of the corners and rely on that
     * shape.
     */
    val topLeftPoint = PointF(0f, 0f)
    val topRightPoint = PointF(0f,0f)
    val bottomLeftPoint = PointF(0f, 0f)
    val bottomRightPoint = PointF(0f, 0f)

    /**
     * One Paint is shared by every drawing block in onDraw, and its state carries over between
     * frames, so each block sets the style, colour, width and alpha it needs before drawing.
     */
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for every handle mark; each shape calls reset first so earlier segments are not drawn
     * again.
     */
    private val path = android.graphics.Path()

    /**
     * Inset of the editing area from the view edges: clampX/clampY keep dragged corners inside it
     * and animateFitCrop centres the box in it. With the default 0, corners may reach the view
     * edges.
     */
    private var xPadding: Float = 0f
    private var yPadding: Float = 0f


    //设置“外边界”区域颜色 (裁剪区域之外)
    private var outBoundingBoxColor = ColorUtils.withAlpha(
        Color.BLACK,
        0.3f
    )

    //设置边框颜色
    private var boundingBoxColor = 0xFFC3C3C3.toInt()

    //设置边框w
    private var boundingBoxWidth = ViewUtils2.dipToPx(context,2f)

    //设置拖动点颜色
    private var controlPointColor = Color.WHITE

    //设置拖动点样式
    private var controlPointStyle = SlideMode.Default

    //设置拖动点w
    private var controlPointWidth = ViewUtils2.dipToPx(context,3f)

    //边框padding
    private var boundingBoxPadding = ViewUtils2.dipToPx(context,1f)

    //拖拽时，参考线宽度
    private var refLineWidth = ViewUtils2.dipToPx(context,1f)
    //拖拽时，参考线透明度
    private var refLineAlpha = 0f
    //拖拽时，参考线颜色
    private var refLineColor = Color.WHITE

    //拖拽点偏移量
    private var dragControlPointOffset = ViewUtils2.dipToPx(context,10f)
    //拖拽边偏移量
    private var dragControlLineOffset = ViewUtils2.dipToPx(context,10f)

    /**
     * Chosen on ACTION_DOWN and null when the touch hits no handle. It selects the ACTION_MOVE
     * branch and decides whether onTouchEvent reports the event as consumed.
     */
    private var activeHandle:DragHandle? = null
    /**
     * Position of the previous event. Deltas are measured from here, and it is updated after every
     * move even when the move was rejected, so rejected motion is dropped rather than stored up.
     */
    private val lastTouchPoint = PointF()

    /**
     * The running guide-line alpha animator; a newly started one cancels it first, so only one
     * alpha animation runs at a time.
     */
    var currentAnimator:ValueAnimator? = null
    /**
     * Last alpha target requested, null before the first call. Repeated ACTION_MOVE calls asking
     * for 1f return early instead of restarting the fade each event.
     */
    private var targetRefLineAlpha:Float? = null

    /**
     * 重置四角点位置，默认放置在整体四角位置。
     */
    fun resetCorners() {
        // Uses the measured size, so before measurement all four corners collapse to (0,0).
        // Padding is not applied here; the corners go to the view edges.
        topLeftPoint.set(0f, 0f)
        topRightPoint.set(measuredWidth.toFloat() - 0f, 0f)
        bottomLeftPoint.set(0f, measuredHeight.toFloat() - 0f)
        bottomRightPoint.set(measuredWidth.toFloat() - 0f, measuredHeight.toFloat() - 0f)
        invalidate()
    }

    /**
     * 执行自适应矩形动画。
     * 将裁剪框按比例缩放并居中到编辑区域内。
     *
     * @param dialogData 传给动画监听器的回调，可为 null
     */
    fun animateFitCrop(dialogData: DialogData?) {
        //捕捉动画的开始值 左上右上左下右下
        val startPoints: FloatArray
        // Built from topLeft x/y, topRight x and bottomLeft y, which is the whole box only while
        // the corners form a rectangle.
        val startRect = RectF(
            topLeftPoint.x,
            topLeftPoint.y,
            topRightPoint.x,
            bottomLeftPoint.y
        )
        //求出当前图像长宽
        val imageWidth = startRect.width()
        val imageHeight = startRect.height()
        //编辑的区域范围
        val viewRect = RectF(
            xPadding ,
            yPadding ,
            measuredWidth  - xPadding ,
            measuredHeight  - yPadding
        )

        //图像比例 当前更小的边按照编辑区域比例适配
        val scaleWidget = Ref.FloatRef()
        // Both branches give min(viewRect.width()/imageWidth, viewRect.height()/imageHeight), the
        // largest scale keeping both sides inside viewRect, and it may enlarge. Example: box
        // 200x100 in a 300x400 area: wl = 400/100 = 4, 200*4 = 800 > 300, so scale = 300/200 = 1.5
        // and the result is 300x150. Box 100x200 in the same area: wl = 3, 200*3 = 600 > 400, so
        // scale = 2, giving 200x400.
        scaleWidget.element = if (imageWidth > (imageHeight)) {
            val wl = viewRect.height() / imageHeight
            if(imageWidth * wl > (viewRect.width() )){
                viewRect.width() / imageWidth
            }else{
                wl
            }
        } else {
            val wl = viewRect.width() / imageWidth
            if(imageHeight * wl > (viewRect.height() )){
                viewRect.height() / imageHeight
            }else{
                wl
            }
        }

        val newWidth = imageWidth * scaleWidget.element
        val newHeight = imageHeight * scaleWidget.element

        //求出图像中心 距离编辑框中心的距离 即为偏移量
        val cropRectStartX = startRect.centerX() - viewRect.centerX()
        val cropRectStartY = startRect.centerY() - viewRect.centerY()

        // Mutable holders shared by reference with CropCubeShiftListener; this method never reads
        // them after creating them.
        val animXOffset = Ref.FloatRef()
        val animYOffset = Ref.FloatRef()

        // Packed as x,y pairs in the order top-left, top-right, bottom-left, bottom-right.
        startPoints = floatArrayOf(
            topLeftPoint.x,
            topLeftPoint.y,
            topRightPoint.x,
            topRightPoint.y,
            bottomLeftPoint.x,
            bottomLeftPoint.y,
            bottomRightPoint.x,
            bottomRightPoint.y
        )

        // Half of the scaled size. Example: the 300x150 result above, in a viewRect of
        // (0,0,300,400) centred at (150,200), gives an end rect of (0,125,300,275).
        val a = (newWidth)/2f
        val b = (newHeight)/2f

        //动画的结束区域：以编辑区域中心为中心
        val endPointsRect = RectF(
            viewRect.centerX() - a,
            viewRect.centerY() - b,
            viewRect.centerX() +a,
            viewRect.centerY()+b
        )
        // Runs 0 to 1 over 100 ms. It is not kept in currentAnimator, so animateRefLineAlpha does
        // not cancel it, and a later ACTION_UP starts another fit beside any one still running.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(CropCubeShiftListener(cropRectStartX, animXOffset, cropRectStartY, animYOffset, this, startPoints, endPointsRect))
        animator.addListener(CropAnimatorListener(dialogData, this, cropRectStartX, cropRectStartY, scaleWidget,))
        animator.duration = 100L
        animator.start()
    }

    /**
     * 平滑动画调整为指定坐标点位置。
     *
     * @param points 四个角点坐标数组（x、y 交替）
     * @param duration 动画持续时间
     */
    fun animateCorners(points: FloatArray, duration: Long) {
        // Fewer than eight values are ignored without feedback; values past the eighth are never
        // read.
        if (points.size < 8) return

        // 1. 初始化坐标点
        val corners = Array(4) { i -> PointF(points[i * 2], points[i * 2 + 1]) }

        // 2. 计算边界矩形
        val minX = corners.minOf { it.x }
        val minY = corners.minOf { it.y }
        val maxX = corners.maxOf { it.x }
        val maxY = corners.maxOf { it.y }

        // 3. 计算目标角点（应用边界扩展偏移）
        val targetTopLeft = PointF(minX - controlPointWidth, minY - controlPointWidth)
        val targetBottomLeft = PointF(minX - controlPointWidth, maxY + controlPointWidth)
        val targetTopRight = PointF(maxX + controlPointWidth, minY - controlPointWidth)
        val targetBottomRight = PointF(maxX + controlPointWidth, maxY + controlPointWidth)

        // A zero or negative duration moves the corners at once and redraws without an animator.
        if (duration <= 0) {

            topLeftPoint.set(targetTopLeft.x, targetTopLeft.y)
            bottomLeftPoint.set(targetBottomLeft.x, targetBottomLeft.y)
            topRightPoint.set(targetTopRight.x, targetTopRight.y)
            bottomRightPoint.set(targetBottomRight.x, targetBottomRight.y)

            invalidate()
            return
        }

        // 4. 创建动画
        ValueAnimator.ofFloat(0f, 1f).apply {
            // GoodsItem receives the live corner objects, the update target, together with their
            // targets and this view for redraws.
            addUpdateListener(
                GoodsItem(
                    this@CropCubeView,
                    topLeftPoint,
                    targetTopLeft,
                    bottomLeftPoint,
                    targetBottomLeft,
                    topRightPoint,
                    targetTopRight,
                    bottomRightPoint,
                    targetBottomRight
                )
            )
            interpolator = AnimationInterpolators.standard
            setDuration(duration)
            start()
        }

        // Redraws right after starting, with the corners as they are before the first animation
        // frame.
        invalidate()
    }

    /**
     * 根据矩阵更新控制点，当前只刷新视图。
     *
     * @param matrix 变换矩阵（未使用）
     */
    fun setPointFormMatrix(matrix: Matrix) {
        getPointRectF()
        invalidate()
    }

    /**
     * 获取实际绘制区域的边界点对象（排除控制框大小）
     */
    /** The crop box, for callers that read it as a property. */
    val pointRectF: RectF
        @JvmName("pointRectF") get() = getPointRectF()

    /** Re-places the corners once the view has its size (called after its first layout). */
    fun refresh() = resetCorners()

    /**
     * Insets topLeft and bottomRight by controlPointWidth, using only those two corners. Example:
     * topLeft (7,7), bottomRight (113,57), width 3 give (10,10,110,54).
     */
    fun getPointRectF():RectF{
        val left = topLeftPoint.x + controlPointWidth
        val top = topLeftPoint.y + controlPointWidth
        val right = bottomRightPoint.x - controlPointWidth
        val bottom = bottomRightPoint.y - controlPointWidth
        return RectF(left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //多触点，不处理
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN)
            return false

        val action = event.actionMasked

        when(action){

            MotionEvent.ACTION_DOWN->{

                lastTouchPoint.set(event.x, event.y)
                // Tests run in order and the first match wins: the four corner circles of radius
                // dragControlPointOffset, then the edges. A touch near a corner therefore grabs
                // the corner, not either adjoining edge. Each edge test passes a zero-thickness
                // RectF between that edge's two corners with dragControlLineOffset as the margin.
                activeHandle = when {
                    ViewUtils3.isWithinRadius(event.x, event.y, topLeftPoint.x,topLeftPoint.y,dragControlPointOffset) -> {
                        DragHandle.LT_POINT
                    }

                    ViewUtils3.isWithinRadius(event.x, event.y, topRightPoint.x,topRightPoint.y,dragControlPointOffset) -> {
                        DragHandle.RT_POINT
                    }

                    ViewUtils3.isWithinRadius(event.x, event.y, bottomLeftPoint.x,bottomLeftPoint.y,dragControlPointOffset) -> {
                        DragHandle.LB_POINT
                    }

                    ViewUtils3.isWithinRadius(event.x, event.y, bottomRightPoint.x,bottomRightPoint.y,dragControlPointOffset) -> {
                        DragHandle.RB_POINT
                    }

                    ViewUtils3.isPointInRectWithMargin(event.x, event.y, RectF(topLeftPoint.x,topLeftPoint.y,topRightPoint.x,topRightPoint.y),dragControlLineOffset)-> {
                        DragHandle.TOP_LINE
                    }

                    ViewUtils3.isPointInRectWithMargin(event.x, event.y, RectF(topLeftPoint.x,topLeftPoint.y,bottomLeftPoint.x,bottomLeftPoint.y),dragControlLineOffset)-> {
                        DragHandle.LEFT_LINE
                    }

                    ViewUtils3.isPointInRectWithMargin(event.x, event.y, RectF(topRightPoint.x,topRightPoint.y,bottomRightPoint.x,bottomRightPoint.y),dragControlLineOffset)-> {
                        DragHandle.RIGHT_LINE
                    }

                    ViewUtils3.isPointInRectWithMargin(event.x, event.y, RectF(bottomLeftPoint.x,bottomLeftPoint.y,bottomRightPoint.x,bottomRightPoint.y),dragControlLineOffset)-> {
                        DragHandle.BOTTOM_LINE
                    }

                    else -> null
                }
            }

            MotionEvent.ACTION_MOVE->{
                // Change since the previous event, not since ACTION_DOWN.
                var dx = event.x - lastTouchPoint.x
                var dy =event.y - lastTouchPoint.y
                when(activeHandle){
                       DragHandle.LT_POINT->{
                           // Every handle that moves a side sideways checks minCropSize against
                           // the opposite horizontal side. When the check fails, this corner and its
                           // neighbours all stay put, so the corners keep forming a rectangle.
                           if (topRightPoint.x > topLeftPoint.x + dx + minCropSize) {
                               topLeftPoint.set(
                                   clampX(topLeftPoint.x + dx),
                                   clampY(topLeftPoint.y + dy)
                               )
                           bottomLeftPoint.set(clampX(bottomLeftPoint.x + dx), bottomLeftPoint.y)
                           topRightPoint.set(topRightPoint.x, clampY(topRightPoint.y + dy))
                           }
                       }
                    DragHandle.RT_POINT->{
                        // Example: topLeft.x 50, topRight.x 200, minCropSize 30: dx = -130 gives
                        // 70 > 80, false, so nothing moves; dx = -100 gives 100 > 80, so the right
                        // side moves.
                        if (topRightPoint.x + dx > topLeftPoint.x + minCropSize) {
                        topRightPoint.set(clampX(topRightPoint.x+dx),clampY(topRightPoint.y+dy))
                        topLeftPoint.set(topLeftPoint.x, clampY(topLeftPoint.y + dy))
                        bottomRightPoint.set(clampX(bottomRightPoint.x+dx), bottomRightPoint.y)
                        }
                    }

                    DragHandle.LB_POINT->{
                        // Same rule as the top-left corner, but the test compares the bottom
                        // corners.
                        if (bottomRightPoint.x > bottomLeftPoint.x + dx + minCropSize) {
                        bottomLeftPoint.set(clampX(bottomLeftPoint.x + dx), clampY(bottomLeftPoint.y + dy))
                        topLeftPoint.set(clampX(topLeftPoint.x + dx), topLeftPoint.y)
                        bottomRightPoint.set(bottomRightPoint.x, clampY(bottomRightPoint.y + dy))
                        }
                    }

                    DragHandle.RB_POINT->{
                        if (bottomRightPoint.x + dx > bottomLeftPoint.x + minCropSize) {
                        bottomRightPoint.set(clampX(bottomRightPoint.x + dx), clampY(bottomRightPoint.y + dy))
                        bottomLeftPoint.set(bottomLeftPoint.x, clampY(bottomLeftPoint.y + dy))
                        topRightPoint.set(clampX(topRightPoint.x + dx), topRightPoint.y)
                        }
                    }

                    // Edge drags only change y. Both top corners move by the same clamped dy, so
                    // the top stays level.
                    DragHandle.TOP_LINE->{
                        topLeftPoint.set(topLeftPoint.x, clampY(topLeftPoint.y + dy))
                        topRightPoint.set(topRightPoint.x, clampY(topRightPoint.y + dy))
                    }

                    // Moves the whole left side; topRight and bottomRight share x, so the check
                    // against topRight.x covers both.
                    DragHandle.LEFT_LINE->{
                        if (topRightPoint.x > topLeftPoint.x + dx + minCropSize) {
                        topLeftPoint.set(clampX(topLeftPoint.x + dx), topLeftPoint.y)
                        bottomLeftPoint.set(clampX(bottomLeftPoint.x + dx), bottomLeftPoint.y)
                        }
                    }

                    DragHandle.RIGHT_LINE->{
                        if (topRightPoint.x + dx > topLeftPoint.x + minCropSize) {
                        topRightPoint.set(clampX(topRightPoint.x + dx), topRightPoint.y)
                        bottomRightPoint.set(clampX(bottomRightPoint.x + dx), bottomRightPoint.y)
                        }
                    }

                    DragHandle.BOTTOM_LINE->{
                        bottomLeftPoint.set(bottomLeftPoint.x, clampY(bottomLeftPoint.y + dy))
                        bottomRightPoint.set(bottomRightPoint.x, clampY(bottomRightPoint.y + dy))
                    }

                    else -> {}
                }
                // Updated even when no handle is active or the move was rejected.
                lastTouchPoint.set(event.x, event.y)
                // Misses still update lastTouchPoint but neither show the guides nor redraw.
                if (activeHandle != null) {
                    animateRefLineAlpha(1f)
                    invalidate()
                }


            }

            // Runs on every lift or cancel, with or without a handle, and starts a fit animation
            // with null dialogData. activeHandle is not cleared here, so the return value below
            // still reflects the handle picked on ACTION_DOWN.
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                animateRefLineAlpha(0f)
                animateFitCrop(null)
            }
        }

        // When no handle is active, the result is super.onTouchEvent's. In Android, an unconsumed
        // ACTION_DOWN stops the rest of the gesture from reaching this view.
        return activeHandle != null || super.onTouchEvent(event)

    }

    /**
     * Starts from the current refLineAlpha, so a fade reversed halfway carries on from its present
     * value rather than jumping. The duplicate check compares with the last requested target, not
     * with the animator's state.
     */
    fun animateRefLineAlpha(target:Float){
        if (targetRefLineAlpha!=null&&target == targetRefLineAlpha){
            return
        }
        targetRefLineAlpha = target
        val old = refLineAlpha
        // The old animator is cancelled before the new one is stored and started, and every fade
        // lasts 250 ms.
        val animator = ValueAnimator.ofFloat(old, target)
        animator.addUpdateListener(AnimationUpdateListener(this, 9))
        animator.addListener(AnimatorCallback(0,this))
        currentAnimator?.cancel()
        currentAnimator = animator
        animator.duration = 250L
        animator.start()

    }
       /**
        * Caps x at measuredWidth - xPadding with min, then passes that and xPadding to
        * ViewUtils2.maxFloat. Example: width 400, xPadding 20, x 450 becomes 380 before that call.
        */
       fun clampX(x:Float) = ViewUtils2.maxFloat(
            min(x, measuredWidth - xPadding),
            xPadding
        )
       /**
        * Same as clampX, on the vertical axis, using measuredHeight and yPadding.
        */
       fun clampY(y:Float) = ViewUtils2.maxFloat(
            min(y, measuredHeight - yPadding),
            yPadding
        )

    override fun onDraw(canvas: Canvas) {

        // The border is inset twice boundingBoxPadding from the corner points on every side.
        val boxTop = topLeftPoint.y + boundingBoxPadding *2
        val boxBottom = bottomRightPoint.y - boundingBoxPadding*2
        val left = topLeftPoint.x + boundingBoxPadding*2
        val right = bottomRightPoint.x - boundingBoxPadding*2

        val refLine = refLineAlpha

        // Guides appear only while refLineAlpha is above zero. The alpha is scaled to 0..255 and
        // rounded, so 0.5 gives 128.
        if (refLine>0){
            // One third of the inset box height and width; the guide lines sit at one and two
            // thirds.
            val slideH = (boxBottom-boxTop)/3f
            val slideV = (right-left)/3f
            path.reset()
            path.moveTo(topLeftPoint.x,topLeftPoint.y+slideH)
            path.rLineTo(topRightPoint.x - topLeftPoint.x,0f)
            paint.strokeWidth = refLineWidth
            paint.color = refLineColor
            paint.alpha = (refLineAlpha * 255).roundToInt()

            canvas.drawLine(topLeftPoint.x + boundingBoxPadding,topLeftPoint.y + slideH,topRightPoint.x - boundingBoxPadding,topLeftPoint.y + slideH, paint)
            canvas.drawLine(topLeftPoint.x + boundingBoxPadding,topLeftPoint.y + 2* slideH,topRightPoint.x - boundingBoxPadding,topLeftPoint.y + 2* slideH, paint)
            canvas.drawLine(topLeftPoint.x + slideV,topLeftPoint.y + boundingBoxPadding,topLeftPoint.x + slideV,bottomLeftPoint.y - boundingBoxPadding, paint)
            canvas.drawLine(topLeftPoint.x +2f*slideV,topLeftPoint.y + boundingBoxPadding,topLeftPoint.x +2f* slideV,bottomLeftPoint.y - boundingBoxPadding, paint)

        }
        // Setting the colour also sets the Paint's alpha from that colour, so the guide alpha does
        // not carry into the border.
        paint.style = android.graphics.Paint.Style.STROKE
        paint.color = boundingBoxColor
        paint.strokeWidth = boundingBoxWidth
        canvas.drawRect(
            left,
            boxTop,
            right,
            boxBottom,
            paint
        )
        // Switches to opaque fill before the shading and the handle marks.
        paint.alpha = 255
        paint.style = android.graphics.Paint.Style.FILL

        // A colour value of 0 skips the outside shading. The default is black passed through
        // ColorUtils.withAlpha with 0.3.
        if (outBoundingBoxColor != 0) {
            paint.color = outBoundingBoxColor

            //左上
            canvas.drawRect(
                0f,
                0f,
                topRightPoint.x - boundingBoxPadding,
                topRightPoint.y + boundingBoxPadding,
                paint
            )

            //右上
            canvas.drawRect(
                topRightPoint.x - boundingBoxPadding,
                0f,
                measuredWidth.toFloat(),
                bottomRightPoint.y - boundingBoxPadding,
                paint
            )
            //右下
            canvas.drawRect(
                bottomLeftPoint.x + boundingBoxPadding,
                bottomRightPoint.y - boundingBoxPadding,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                paint
            )
            //左下
            canvas.drawRect(
                0f,
                topLeftPoint.y + boundingBoxPadding,
                topLeftPoint.x + boundingBoxPadding,
                measuredHeight.toFloat(),
                paint
            )
        }

        // The handle marks use the same FILL style as the shading, with controlPointWidth setting
        // the thickness of each mark.
        paint.color = controlPointColor
        paint.strokeWidth = controlPointWidth
        when (controlPointStyle) {
            // Each corner gets an L-shaped polygon with 15 dp arms and controlPointWidth
            // thickness, pointing into the box. For top-left: right 15 dp, down the width, back
            // left 15 dp minus the width, down 15 dp minus the width, left the width, then close.
            // Any other style draws no marks.
            SlideMode.Cross -> {
                //左上
                path.reset()
                path.moveTo(topLeftPoint.x,topLeftPoint.y)
                path.rLineTo(ViewUtils2.dipToPx(context, 15f), 0f)
                path.rLineTo(0f, controlPointWidth)
                path.rLineTo(-ViewUtils2.dipToPx(context, 15f) + controlPointWidth, 0f)
                path.rLineTo(0f, ViewUtils2.dipToPx(context, 15f) - controlPointWidth)
                path.rLineTo(-controlPointWidth,0f)

                path.close()
                canvas.drawPath(path, paint)

                //右上
                path.reset()
                // Mirror image of the top-left mark: the horizontal steps change sign.
                path.moveTo(topRightPoint.x,topRightPoint.y)
                path.rLineTo(-ViewUtils2.dipToPx(context, 15f), 0f)
                path.rLineTo(0f, controlPointWidth)
                path.rLineTo(ViewUtils2.dipToPx(context, 15f) - controlPointWidth, 0f)
                path.rLineTo(0f, ViewUtils2.dipToPx(context, 15f) - controlPointWidth)
                path.rLineTo(controlPointWidth,0f)
                path.close()
                canvas.drawPath(path, paint)

                //左下
                path.reset()
                // Vertical steps change sign, so the mark grows upward from the bottom-left
                // corner.
                path.moveTo(bottomLeftPoint.x,bottomLeftPoint.y)
                path.rLineTo(ViewUtils2.dipToPx(context, 15f), 0f)
                path.rLineTo(0f, -controlPointWidth)
                path.rLineTo(-ViewUtils2.dipToPx(context, 15f) + controlPointWidth, 0f)
                path.rLineTo(0f, -ViewUtils2.dipToPx(context, 15f) + controlPointWidth)
                path.rLineTo(-controlPointWidth,0f)
                path.close()
                canvas.drawPath(path, paint)

                //右下
                path.reset()
                // Both directions are mirrored, so the mark grows left and up from the
                // bottom-right corner.
                path.moveTo(bottomRightPoint.x,bottomRightPoint.y)
                path.rLineTo(-ViewUtils2.dipToPx(context, 15f), 0f)
                path.rLineTo(0f, -controlPointWidth)
                path.rLineTo(ViewUtils2.dipToPx(context, 15f) - controlPointWidth, 0f)
                path.rLineTo(0f, -ViewUtils2.dipToPx(context, 15f) + controlPointWidth)
                path.rLineTo(controlPointWidth,0f)
                path.close()
                canvas.drawPath(path, paint)
            }

            else -> {

            }

        }




    }

    fun getBoundingBoxColor(): Int {
        return this.boundingBoxColor
    }

    fun getBoundingBoxPadding(): Float {
        return this.boundingBoxPadding
    }

    fun getBoundingBoxWidth(): Float {
        return this.boundingBoxWidth
    }

    fun getControlPointColor(): Int {
        return this.controlPointColor
    }

    fun getControlPointStyle(): SlideMode {
        return this.controlPointStyle
    }

    fun getControlPointWidth(): Float {
        return this.controlPointWidth
    }

    fun getDragControlLineOffset(): Float {
        return this.dragControlLineOffset
    }

    fun getDragControlPointOffset(): Float {
        return this.dragControlPointOffset
    }

    fun getListener(): LazyRef? {
        return this.listener
    }

    fun getMaxCubeViewHeight(): Float {
        return this.maxCubeViewHeight
    }

    fun getMaxCubeViewWidth(): Float {
        return this.maxCubeViewWidth
    }

    fun getMinCropSize(): Float {
        return this.minCropSize
    }

    fun getOutBoundingBoxColor(): Int {
        return this.outBoundingBoxColor
    }

    fun getRefLineAlpha(): Float {
        return this.refLineAlpha
    }

    fun getRefLineColor(): Int {
        return this.refLineColor
    }

    fun getRefLineWidth(): Float {
        return this.refLineWidth
    }

    fun getXPadding(): Float {
        return this.xPadding
    }

    fun getYPadding(): Float {
        return this.yPadding
    }

    /**
     * Like every setter below, this only stores the value and does not invalidate; the change
     * shows at the next draw or the next touch or animation that reads it.
     */
    fun setBoundingBoxColor(color: Int) {
        this.boundingBoxColor = color
    }

    fun setBoundingBoxPadding(padding: Float) {
        this.boundingBoxPadding = padding
    }

    fun setBoundingBoxWidth(width: Float) {
        this.boundingBoxWidth = width
    }

    fun setControlPointColor(color: Int) {
        this.controlPointColor = color
    }

    fun setControlPointStyle(style: SlideMode) {
        this.controlPointStyle = style
    }

    fun setControlPointWidth(width: Float) {
        this.controlPointWidth = width
    }

    fun setDragControlLineOffset(offset: Float) {
        this.dragControlLineOffset = offset
    }

    fun setDragControlPointOffset(offset: Float) {
        this.dragControlPointOffset = offset
    }

    fun setListener(listener: LazyRef?) {
        this.listener = listener
    }

    fun setMaxCubeViewHeight(height: Float) {
        this.maxCubeViewHeight = height
    }

    fun setMaxCubeViewWidth(width: Float) {
        this.maxCubeViewWidth = width
    }

    /**
     * Applies only to later moves; a box already narrower than the new size is left as it is.
     */
    fun setMinCropSize(size: Float) {
        this.minCropSize = size
    }

    fun setOutBoundingBoxColor(color: Int) {
        this.outBoundingBoxColor = color
    }

    /**
     * Read by onDraw, where any value above 0 turns on the guide lines. It is multiplied by 255
     * for the paint alpha, so the range is 0..1.
     */
    fun setRefLineAlpha(alpha: Float) {
        this.refLineAlpha = alpha
    }

    fun setRefLineColor(color: Int) {
        this.refLineColor = color
    }

    fun setRefLineWidth(width: Float) {
        this.refLineWidth = width
    }

    /**
     * Changes clamp bounds and the fit target for later moves and fits; corners already placed are
     * not moved.
     */
    fun setXPadding(padding: Float) {
        this.xPadding = padding
    }

    fun setYPadding(padding: Float) {
        this.yPadding = padding
    }
}
