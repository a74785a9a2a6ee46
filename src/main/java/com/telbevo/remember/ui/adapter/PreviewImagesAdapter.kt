package com.telbevo.remember.ui.adapter

import pager.PageCallback
import common.LazyFactory
import app.ui.handlers.ImageLoadCallback
import app.ui.handlers.ImageReadyCallback
import app.ui.handlers.ClickActionListener as StepClickListener
import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.VelocityTracker
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.telbevo.remember.databinding.ImagePreviewIncludeLayoutBinding
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.widget.PinchImageView
import app.feedback.ViewConfigProvider as ContextInitializer
import app.feedback.ImageItemBinder
import app.feedback.PreviewPinchListener
import app.slide.PreviewTouchListener as RepeatTouchListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * Pager adapter for full-screen image previews. Each item is an image source string, and every
 * holder's zoom matrix is reset on creation, on recycle and on the resetOffset payload.
 */
class PreviewImagesAdapter(
    context: Context,
    val initPosition: Int,
    @JvmField var listener: ImageReadyCallback?,
    val pager: ViewPager2,
    var needAnim: Boolean
) : BaseDataAdapter(context) {
    /**
     * The position whose first image load is reported to listener (ImageItemBinder clears the
     * listener after that one report); it starts at initPosition.
     */
    @JvmField
    var location: Int = initPosition

    var canScrollVertically = false
    var canScrollHorizontally = false
    var pageCallback: PageCallback? = null
    var isFullscreen = false
        get() = field
        set(value) {
            field = value
        }
    var isDragging = false
    var isScaling = false
    var velocityTracker: VelocityTracker? = null

    /**
     * This and uiHandler both post to the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val deferredValue = LazyFactory.create(ContextInitializer(context, 0))
    // Payload that resets the image matrix
    val resetOffset = 2
    val concurrentItems = CopyOnWriteArrayList<Any>()
    val uiHandler = Handler(Looper.getMainLooper())

    /** Set after a double tap (zoom); the tap it started is not taken as a single tap then. */
    var doubleTapped = false

    /** What a single tap on a page hands the tap to; a tap needs one (PreviewTouchResetTask). */
    var tapListener: ((Any?) -> Any?)? = { null }

    /** Set while more than one finger is down on a page; a tap is not taken then. */
    var isLocked = false

    /** Set at the press when the image is zoomed or moved, so the drag-to-dismiss does not start. */
    var isScrolling = false

    /** Set by the host while the pager itself is being dragged. */
    var isZooming = false

    /** needAnim: whether a page may be dragged down to leave. */
    var enableAnimation: Boolean
        get() = needAnim
        set(value) {
            needAnim = value
        }

    /** The image paths shown, one per page (the adapter's items). */
    @Suppress("UNCHECKED_CAST")
    val dataList: List<String>
        get() = items as List<String>

    /** Positions of the pages whose image is zoomed or moved (concurrentItems). */
    val listeners: CopyOnWriteArrayList<Any>
        get() = concurrentItems

    /** resetOffset under the name the host uses. */
    val resetPayload: Int
        get() = resetOffset

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ImagePreviewIncludeLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // A new holder starts from an identity matrix, with no zoom or pan.
        PinchImageView.resetMatrix(
            (viewHolder.containerView as ImagePreviewIncludeLayoutBinding).imageView, Matrix())
        val previewTouchListener = Ref.FloatRef()
        with((viewHolder.containerView as ImagePreviewIncludeLayoutBinding).imageView){
            // Reports matrix changes of this holder's image back to the adapter.
            changeListeners.add(PreviewPinchListener(this@PreviewImagesAdapter, viewHolder))
        }
        val slideSequence = Ref.LongRef()
        (viewHolder.containerView as ImagePreviewIncludeLayoutBinding).imageView
        .setOnTouchListener(
            RepeatTouchListener(
                previewTouchListener, this, viewHolder, slideSequence)
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val data = getItem(holder) as String
        with(holder.containerView as ImagePreviewIncludeLayoutBinding) {
            // The source string doubles as the transition name, so the shared-element name matches
            // across screens only while each image appears once.
            imageView.transitionName = data
            Glide
                .with(context)
                .load(data)
                .listener(ImageItemRequestListener(ImageItemBinder(this@PreviewImagesAdapter, holder)))
                .into(ImageLoadCallback(holder, 1))
            imageView.setOnClickListener(StepClickListener(3, this@PreviewImagesAdapter, holder))
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    // Clears zoom and pan without reloading the image.
                    resetOffset -> PinchImageView.resetMatrix(
                        (holder.containerView as ImagePreviewIncludeLayoutBinding).imageView, Matrix())
                }
            }
        }
        // Always reached, so the base handling still runs after a payload reset.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: BaseViewBindingViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder must not bring the previous image's zoom to the next page.
        PinchImageView.resetMatrix(
            (holder.containerView as ImagePreviewIncludeLayoutBinding).imageView, Matrix())
    }

}
