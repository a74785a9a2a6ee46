/*
 * Shows a swipeable pager of images, either as a plain preview or, per the "preview_type"
 * argument, as a selector with close, previous and select buttons. Calls that arrive before
 * initView has built the pager are queued in pendingTasks; initView runs them in order at its end
 * and then nulls the list, so later calls run at once. When "transition_data" is non-blank, the
 * pager starts transparent and the settled page's path goes to transitionHost after each swipe. On
 * Android Q and later, onDestroyView animates a copy of the current image to the destination view
 * that transitionHost reports, when it reports one.
 */
package com.telbevo.remember.ui.fragment

import anim.AnimationInterpolators
import android.animation.ArgbEvaluator
import android.animation.FloatArrayEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callbacks.Callbacks
import app.ui.gallery.ClipAnimationListener
import com.bumptech.glide.I1iii_2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.material.animation.MatrixEvaluator
import com.gyf.immersionbar.ktx.statusBarHeight
import com.telbevo.remember.R
import com.telbevo.remember.databinding.FragmentPreviewImagesBinding
import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.ClipImageView
import com.telbevo.remember.widget.PinchImageView
import app.util2.setDebouncedClickListener
import app.util2.fadeOut
import app.util2.getBackgroundColor
import pager.PageCallback
import app.ui.handlers.SwitchRunnable as AnimatorStarter
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ImageReadyCallback
import app.ui.handlers.PreviewImagesClickHandler
import app.ui.handlers.PreviewType
import app.ui.handlers.ViewAnimatorListener
import tasks.GoodsItem
import transition.PreviewTransitionHost

class PreviewImagesFragment : BaseFragment<FragmentPreviewImagesBinding>() {

    /**
     * Supplies the path list and destination view info, and receives the settled path; when null,
     * only the "path" argument is shown and onDestroyView skips the return animation.
     */
    var transitionHost: PreviewTransitionHost? = null
    var isHandled = false

    /** In selector mode: whether the shown image is selected (set by the picker, read by the select button). */
    var exitAnimating = false

    /**
     * Paths given to the adapter: the host's list when it returns one, otherwise only the "path"
     * argument.
     */
    val imagePaths = ArrayList<String>()

    // Tasks queued before the pager is set up; null once they have run
    var pendingTasks: ArrayList<Runnable>? = ArrayList()

    /**
     * In selector mode, whether the shown image is selected (exitAnimating, the state the select
     * button toggles); setting it also marks the select button (nextImage).
     */
    var isChecked: Boolean
        get() = exitAnimating
        set(value) {
            exitAnimating = value
            // The binding views may not exist yet, so the button update waits in the queue until
            // initView has run.
            runWhenReady { binding.nextImage.isSelected = value }
        }

    /** Preview or selector, as the arguments say. */
    val mode: PreviewType
        get() = getPreviewType()

    /** The text over the pager (pageText), set once the view is built. */
    fun setTitleText(text: String) = runWhenReady { binding.pageText.text = text }

    /** Runs [action] once the pager is set up (at once when it already is). */
    fun setOnShown(action: Runnable) = runWhenReady { action.run() }

    /**
     * pendingTasks doubles as the readiness flag: non-null means initView has not finished, so the
     * task is appended in call order; null means it runs now on the calling thread.
     */
    private fun runWhenReady(task: () -> Unit) {
        val pending = pendingTasks
        if (pending != null) pending.add(Runnable(task)) else task()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The adapter exists only after initView, so a configuration change before then does
        // nothing; afterwards the transition flag is read again from the arguments and pushed to
        // the adapter.
        binding.imagePager.adapter?.let { adapter ->
            if (adapter is PreviewImagesAdapter) {
                val enableTransition = isTransitionEnabled()
                adapter.enableAnimation = enableTransition
            }
        }
    }

    fun getStatusBarMode(): Int {
        return 0
    }

    override fun initView(context: Context) {
        when (getPreviewType()) {
            PreviewType.PREVIEW -> {
                // Preview mode fades the button bar out; selector mode keeps it and pads its top
                // by the status bar height so the buttons sit below the status bar.
                binding.bottomLayout.fadeOut()
            }
            PreviewType.SELECTOR -> {
                binding.bottomLayout.run {
                    val statusBarHeight = context.statusBarHeight
                    setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
                }
                binding.closeImage.setDebouncedClickListener(PreviewImagesClickHandler(this, 0))
                binding.previousImage.setDebouncedClickListener(PreviewImagesClickHandler(this, 1))
                binding.nextImage.setOnClickListener(ClickDispatcher(this, 5))
            }
        }

        // Host paths come first; a null result leaves imagePaths empty for the fallback below.
        transitionHost?.let { host ->
            host.getPaths()?.let { imagePaths += it }
        }

        // Without arguments or a "path" nothing is set up, and pendingTasks stays non-null, so
        // queued tasks are not run.
        val arg = arguments ?: return
        val path = arg.getString("path") ?: return
        // Clearing "path" makes a later initView on the same arguments return at the check above.
        arg.putString("path", null)

        if (imagePaths.isEmpty()) {
            imagePaths.add(path)
        }

        with(binding) {
            val enableTransition = isTransitionEnabled()
            // Without a transition the root is painted black at once; with one, the pager starts
            // fully transparent.
            if (enableTransition.not()) {
                root.setBackgroundColor(Color.BLACK)
            } else {
                imagePager.alpha = 0f
            }
        }

        val index = imagePaths.indexOf(path)
        // indexOf gives -1 when the host's list lacks the path, e.g. path "c" in ["a","b"]; max
        // turns that into 0, the first page.
        val position = Math.max(0, index)

        val adapter = PreviewImagesAdapter(
            context,
            position,
            ImageReadyCallback(1, this, context),
            binding.imagePager,
            isTransitionEnabled()
        )

        val argbEvaluator = ArgbEvaluator()
        adapter.pageCallback = PageCallback(context, this, argbEvaluator, 2)
        // toTypedArray copies the paths, so later changes to imagePaths do not reach the adapter.
        adapter.setData(imagePaths.toTypedArray().asList())

        binding.imagePager.adapter = adapter
        // false jumps straight to the page without a smooth scroll.
        binding.imagePager.setCurrentItem(position, false)

        // Captured once here, so the callback below compares against the starting page, not the
        // previous one.
        val currentItem = binding.imagePager.currentItem

        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Dragging marks the adapter as zooming until the pager settles again.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    adapter.isZooming = true
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    adapter.isZooming = false

                    // While the pager still shows the starting page, every entry is skipped and
                    // kept; once on another page, each listed position is redrawn with
                    // resetPayload and dropped from listeners.
                    val iterator = adapter.listeners.iterator()
                    while (iterator.hasNext()) {
                        val position = iterator.next() as Int
                        if (binding.imagePager.currentItem == currentItem) {
                            continue
                        }
                        adapter.notifyItemChanged(position, adapter.resetPayload)
                        adapter.listeners.remove(position)
                    }

                    // The settled page's path is passed to transitionHost only when a transition
                    // is active.
                    val path = adapter.dataList[binding.imagePager.currentItem]
                    if (isTransitionEnabled()) {
                        transitionHost?.selectPath(path)
                    }
                }
            }
        })

        // Tasks are taken from the front, so they run in queue order; one queued during this loop
        // is appended and also run before the list is nulled.
        while (true) {
            val pendingTasks = pendingTasks ?: break
            if (pendingTasks.isEmpty()) {
                break
            }
            val runnable = pendingTasks.removeAt(0)
            runnable.run()
        }
        this.pendingTasks = null
    }

    override fun inflateBinding() = FragmentPreviewImagesBinding.inflate(layoutInflater)

    /**
     * Returns null until a PreviewImagesAdapter is attached; otherwise the entry at the current
     * page.
     */
    fun getCurrentPath(): String? {
        with(binding) {
            val adapter = imagePager.adapter
            if (adapter == null || adapter !is PreviewImagesAdapter) {
                return null
            }
            val dataList = adapter.dataList
            val path = dataList[binding.imagePager.currentItem]
            return path as String
        }
    }

    /**
     * Outside selector mode the callback is dropped; otherwise it is wrapped in GoodsItem and
     * queued or run by the same rule as runWhenReady.
     */
    fun queueSelectorCallback(callback: Callbacks) {
        if (getPreviewType() != PreviewType.SELECTOR) {
            return
        }

        val runnable = GoodsItem(callback, this)
        if (pendingTasks != null) {
            pendingTasks!!.add(runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * Same rule as queueSelectorCallback, with the path wrapped in GoodsItem instead.
     */
    fun queueSelectorPath(path: String) {
        if (getPreviewType() != PreviewType.SELECTOR) return
        val runnable = GoodsItem(7, this, path, false)
        if (pendingTasks != null) {
            pendingTasks!!.add(runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * Missing arguments, a missing key, "" or " " all give false; any non-blank string gives true.
     */
    fun isTransitionEnabled(): Boolean {
        val transitionData = arguments?.getString("transition_data", "")
        return transitionData?.isBlank() == false
    }

    /**
     * Missing arguments or an int matching no PreviewType value fall back to PREVIEW; a missing
     * key reads as 0.
     */
    fun getPreviewType(): PreviewType {
        val type = arguments?.getInt("preview_type", 0)
        return if (type == null) {
            PreviewType.PREVIEW
        } else {
            PreviewType.values().find { it.value == type } ?: PreviewType.PREVIEW
        }
    }

    /**
     * Each early exit (no transition, no activity, no destination info) skips the animation and
     * destroys the view normally.
     */
    override fun onDestroyView() {
        if (!isTransitionEnabled()) {
            super.onDestroyView()
            return
        }

        val activity = baseActivity
        if (activity == null) {
            super.onDestroyView()
            return
        }

        val dstViewInfo = transitionHost?.getDstViewInfo(getCurrentPath())
        if (dstViewInfo == null) {
            super.onDestroyView()
            return
        }

        // Animate a copy of the current image back to its source view on top of the decor view
        for (index in 0 until binding.imagePager.childCount) {
            val child = binding.imagePager.getChildAt(index)
            if (child !is RecyclerView) {
                continue
            }

            // When the current page's holder is not bound or has no drawable, that child is
            // skipped.
            val view = child.findViewHolderForAdapterPosition(
                binding.imagePager.currentItem
            )?.itemView?.findViewById<PinchImageView>(R.id.image_view)

            val translationY = view?.translationY
            val drawable = view?.drawable

            if (view == null || drawable == null) {
                continue
            }

            val backgroundColor = binding.root.getBackgroundColor() ?: Color.BLACK
            // Matrix(src) copies the display matrix, so animating it leaves the pinch view's
            // matrix untouched.
            val startMatrix = Matrix(view.getDisplayMatrix(null))
            val dstLocation = dstViewInfo.location
            val dstSize = dstViewInfo.size
            val dstRadius = dstViewInfo.radii
            val dstScaleType = dstViewInfo.scaleType

            // The overlay goes on the decor view, so it stays on screen after this fragment's
            // views are torn down.
            val decor = activity.window.decorView as ViewGroup
            val container = FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val floatArrayEvaluator = FloatArrayEvaluator()

            container.setBackgroundColor(backgroundColor)
            decor.addView(container)

            val matrixEvaluator = MatrixEvaluator()
            val clipImageView = ClipImageView(activity, null).apply {
                this.translationY = translationY ?: 0.0f
                this.id = View.generateViewId()
                this.layoutParams = FrameLayout.LayoutParams(decor.width, decor.height)
                // A GIF gets a new drawable from its constant state instead of the pager's
                // instance; if that state is null the copy shows no image.
                if (drawable is GifDrawable) {
                    this.setImageDrawable(drawable.constantState?.newDrawable())
                } else {
                    this.setImageDrawable(drawable)
                }
                this.scaleType = ImageView.ScaleType.MATRIX
                this.imageMatrix = startMatrix
            }
            // End matrix for matrixEvaluator, from I1iii_2.iIi1I11l given the destination width
            // and height, the drawable's intrinsic size and the destination scale type.
            val dstMatrix = I1iii_2.iIi1I11l(
                dstSize[0],
                dstSize[1],
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                dstScaleType
            )
            container.addView(clipImageView)
            // Below Q the overlay is removed at once, so nothing is left covering the decor view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The fraction runs from 1 to 0 over 350 ms; on each update ClipAnimationListener
                // receives the start and end matrices, radii, background colour, destination size
                // and location.
                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 350
                    interpolator = AnimationInterpolators.standard
                    val backgroundColorL = backgroundColor
                    val argbEvaluator = ArgbEvaluator()
                    val clipAnimationListener = ClipAnimationListener(
                        clipImageView,
                        floatArrayEvaluator,
                        dstRadius,
                        translationY ?: 0.0f,
                        startMatrix,
                        dstMatrix,
                        matrixEvaluator,
                        container,
                        argbEvaluator,
                        backgroundColorL,
                        dstSize,
                        dstLocation
                    )
                    addUpdateListener(clipAnimationListener)
                    // ViewAnimatorListener is given the container and the decor view it was added
                    // to.
                    addListener(
                        ViewAnimatorListener(container, decor, container, 1)
                    )
                    // The start is posted to the decor view rather than run now, after the overlay
                    // is attached.
                    decor.post(AnimatorStarter(this, 23))
                }
            } else {
                decor.removeView(container)
            }
        }
        super.onDestroyView()
    }
}
