package com.telbevo.remember.ui.slideview

import android.content.pm.PackageManager
import android.util.Size
import android.view.LayoutInflater
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.concurrent.FutureSource
import app.model.ScanSlideHolder
import app.model.UrlFetcher
import app.slide.ScanSlideViewLambda
import app.slide.ScanSlideViewPairTask
import app.slide.TorchToggleListener
import app.slide.ValueSelectionListener
import app.slide2.SlidePanel
import com.google.common.util.concurrent.ListenableFuture
import com.telbevo.remember.databinding.ScanSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.utils.CameraLifecycle
import com.telbevo.remember.utils.ScanCodeAnalyzer
import com.telbevo.remember.utils.camera.LuminosityAndBarcodeAnalyzer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The barcode scanner panel: a CameraX preview with an analyzer that decodes the frames. A code
 * read in four frames in a row goes to the listener; several different codes in one frame show
 * dots to pick one. The camera runs on [cameraLifecycle], which follows the activity and is paused
 * while the panel is closed.
 */
class ScanSlideView(activity: BaseActivity<*>) : SlidePanel<ScanSlideViewBinding>(activity, -1) {

    @JvmField var listener: ValueSelectionListener? = null
    var multiResultMode = false
    var lastCheckBarcode: String? = null
    /**
     * The number of frames in a row that read lastCheckBarcode; a code is taken at four.
     */
    var lastCheckBarcodeCount = 0

    /** Whether the bottom layout was last shown (low light). */
    var lastResult: Boolean? = null

    /** Torch on; scanning hint changes with it. */
    var scanPaused = false
    var dialog: Any? = null
    var camera: Camera? = null

    /**
     * Lazy, so a dismiss before the first show also creates the lifecycle in order to pause it.
     */
    val cameraLifecycle: CameraLifecycle by lazy { ScanSlideViewLambda(this, 1).invoke() as CameraLifecycle }

    override fun getViewBinding(): ScanSlideViewBinding = ScanSlideViewBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        super.setupViews()
        binding.backButton.setOnClickListener { onDismiss() }
        // Every dismiss pauses the camera. The next show binds it again through startCamera.
        addDismissListener { pauseCameraLifecycle(this) }
    }

    override fun show() {
        super.show()
        // Each show binds again; bind clears the provider first, so repeated shows don't pile up
        // bindings.
        startCamera()
    }

    fun setListener(listener: ValueSelectionListener?) {
        this.listener = listener
    }

    fun setListener(listener: (ScanSlideView, String) -> Unit) {
        this.listener = object : ValueSelectionListener {
            override fun onValueSelected(value: String) {
                listener(this@ScanSlideView, value)
            }
        }
    }

    /** Closes the panel after a code was taken. */
    fun slideIn() {
        hostActivity.runOnUiThread { onDismiss() }
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(context)
        val source = ListenableFutureSource(future)
        // With a flash the luminosity analyzer also offers the torch in low light.
        val kind = if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) 0 else 1
        // The task runs on the main thread once the provider is ready, so its future.get() no
        // longer blocks.
        future.addListener(ScanSlideViewPairTask(source, this, kind), ContextCompat.getMainExecutor(context))
        ScanSlideViewLambda(this, 0).invoke()
    }

    /** ProcessCameraProvider's future as the FutureSource the binding tasks read. */
    private class ListenableFutureSource(private val future: ListenableFuture<ProcessCameraProvider>) : FutureSource {
        override fun addListener(runnable: Runnable, executor: Executor) = future.addListener(runnable, executor)
        override fun cancel(mayInterruptIfRunning: Boolean) = future.cancel(mayInterruptIfRunning)
        override fun isCancelled() = future.isCancelled
        override fun isDone() = future.isDone
        /**
         * Returns Any. The binding code casts it back to ProcessCameraProvider.
         */
        override fun get(): Any = future.get()
        override fun get(timeout: Long, unit: TimeUnit): Any = future.get(timeout, unit)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun resumeCameraLifecycle(view: ScanSlideView) {
            view.cameraLifecycle.resume()
        }

        @JvmStatic
        fun pauseCameraLifecycle(view: ScanSlideView) {
            view.cameraLifecycle.pause()
        }

        private fun previewSize(view: ScanSlideView): Size {
            val preview = view.binding.previewView
            // Before layout the preview measures 0, so the screen's size stands in, e.g. 1080 by
            // 2400.
            val width = if (preview.width > 0) preview.width else view.resources.displayMetrics.widthPixels
            val height = if (preview.height > 0) preview.height else view.resources.displayMetrics.heightPixels
            return Size(width, height)
        }

        private fun bind(future: FutureSource, view: ScanSlideView, analyzer: ImageAnalysis.Analyzer) {
            // A device without a usable camera fails the provider or the binding: no preview then.
            val provider = try {
                future.get() as ProcessCameraProvider
            } catch (e: ExecutionException) {
                return
            }
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(view.binding.previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            // Frames reach the analyzer on the main thread. It can touch views directly, but slow
            // decoding holds up the UI.
            analysis.setAnalyzer(ContextCompat.getMainExecutor(view.context), analyzer)
            // The provider is process-wide, so this unbinds every use case, including those bound
            // by other screens.
            provider.unbindAll()
            val camera = try {
                // Throws IllegalArgumentException when no camera matches the selector.
                provider.bindToLifecycle(view.cameraLifecycle, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: IllegalArgumentException) {
                return
            }
            view.camera = camera
            // The torch button works only once a bind has succeeded, since it needs the bound
            // camera.
            view.binding.flashButton.setOnClickListener(TorchToggleListener(view, camera, 0))
        }

        /** Binds preview and the luminosity-and-barcode analyzer. */
        @JvmStatic
        fun bindCameraUseCases(future: FutureSource, view: ScanSlideView) {
            bind(future, view, LuminosityAndBarcodeAnalyzer(previewSize(view), ScanSlideHolder(view)))
        }

        /** Binds preview and the plain barcode analyzer. */
        @JvmStatic
        fun bindBarcodeCamera(future: FutureSource, view: ScanSlideView) {
            bind(future, view, ScanCodeAnalyzer(previewSize(view), UrlFetcher(view)))
        }

        /** Stops taking single results while several codes are shown to pick from. */
        @JvmStatic
        fun prepareMultiResultMode(view: ScanSlideView) {
            // The consecutive-frame count restarts, so a single code needs four new frames in a
            // row.
            view.lastCheckBarcode = null
            view.lastCheckBarcodeCount = 0
            view.binding.markDotView.markRects.clear()
            view.binding.markDotView.markActions.clear()
        }
    }
}
