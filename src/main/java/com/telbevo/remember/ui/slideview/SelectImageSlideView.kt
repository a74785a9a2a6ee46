/*
 * Fills and shows an image grid for the panel. setupViews wires the buttons to ImageListListener
 * cases and binds the camera when attachCamera is set. It then starts loadImage, which queries
 * MediaStore off the main thread and rebuilds folderMap before showing all images. The coroutines
 * run in a main-thread scope with a SupervisorJob. The preview and capture use cases are bound to
 * cameraLifecycle, which the dismiss listener pauses. The selection lives in the
 * ImagePickerAdapter, and refreshSelection drops files that no longer exist.
 */
package com.telbevo.remember.ui.slideview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.slide.CameraSavedInfo
import app.slide.ImageListListener
import app.slide.ItemFilter
import app.slide.ObjectFactory
import app.slide.SelectImageClickListener
import app.slide.SelectImageDelayTask
import app.slide.SelectImageSlideUpdater
import app.slide.SelectImageSlideViewTask
import app.slide.SlideDependencyFactory
import app.slide2.SlidePanel
import com.telbevo.remember.databinding.SelectImageSlideViewBinding
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.utils.CameraLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * The image picker panel: the device's images by folder (MediaStore), up to
 * [maxSelectImageSize] picks, and with [attachCamera] a CameraX preview that takes a photo. The
 * picks go to [onImageSelectedListener] as files.
 */
class SelectImageSlideView(
    activity: BaseActivity<*>,
    val onImageSelectedListener: ItemFilter,
    val maxSelectImageSize: Int,
    val attachCamera: Boolean
) : SlidePanel<SelectImageSlideViewBinding>(activity, -1) {

    /** Images by folder path; the null key holds all images, newest first. */
    val folderMap = LinkedHashMap<String?, ArrayList<File>>()
    /**
     * Returns folderMap itself, typed read-only; it is not a copy.
     */
    val selectedImages: Map<String?, ArrayList<File>>
        get() = folderMap

    var isEditable = true
    /**
     * 1 shows "3s" and 2 shows "10s"; any other value gives an empty label in updateTimerText.
     */
    var timerMode = 0
    var isBusy = false
    var isLocked = false
    @JvmField
    var isAnimating = false
    @JvmField
    var showDelete = false
    var interceptStartY = 0f
    var hookScroll = false
    var capturedFile: File? = null
    var savedInfo: CameraSavedInfo? = null
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Built once on first use, so every rebind reuses the same capture use case.
     */
    val imageCapture: ImageCapture by lazy { ImageCapture.Builder().build() }
    /**
     * Children run on the main thread, and under the SupervisorJob a failure in one does not
     * cancel the scope or its other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val cameraLifecycle: CameraLifecycle by lazy { SlideDependencyFactory(this, 0).invoke() as CameraLifecycle }

    override fun getViewBinding(): SelectImageSlideViewBinding =
        SelectImageSlideViewBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        super.setupViews()
        // Four thumbnails per row.
        binding.thumbList.layoutManager = GridLayoutManager(context, 4)
        binding.closeButton.setOnClickListener { ImageListListener(this, 1).invoke(it) }
        binding.hintText.setOnClickListener { ImageListListener(this, 4).invoke(it) }
        binding.editButton.setOnClickListener { ImageListListener(this, 3).invoke(it) }
        binding.cropButton.setOnClickListener { ImageListListener(this, 2).invoke(it) }
        binding.galleryButton.setOnClickListener { ImageListListener(this, 8).invoke(it) }
        binding.titleText.setOnClickListener { ImageListListener(this, 8).invoke(it) }
        binding.deleteButton.setOnClickListener(SelectImageClickListener(this, 1))
        binding.subtitleText.setOnClickListener(SelectImageClickListener(this, 0))
        // Whether the panel intercepts a touch is decided by ImageListListener case 5, and its
        // result is cast to Boolean.
        injectOnInterceptTouchEvent = { ev: MotionEvent -> ImageListListener(this, 5).invoke(ev) as Boolean }
        if (attachCamera) {
            binding.previewView.setOnClickListener { ImageListListener(this, 9).invoke(it) }
            binding.captureButton.setOnClickListener { ImageListListener(this, 12).invoke(it) }
            binding.switchCameraButton.setOnClickListener { ImageListListener(this, 10).invoke(it) }
            // Bound during setup only when attachCamera is true; pauseCamera checks the same flag.
            bindCamera()
        }
        addDismissListener { pauseCamera(this) }
        // Starts the selection display from an empty list before any image is loaded.
        ImageListListener(this, 13).invoke(emptyList<String>())
        updateTimerText()
        loadImage()
        createScope(this).launch { SelectImageDelayTask(this@SelectImageSlideView).run() }
    }

    /** Reads the device's images from MediaStore into folderMap, then shows all of them. */
    fun loadImage() {
        scope.launch {
            // The query runs on the IO dispatcher. The map is cleared and refilled back on the
            // main thread with no suspension in between, so UI-thread readers do not see it half
            // filled.
            val files = withContext(Dispatchers.IO) { queryImages() }
            folderMap.clear()
            // The null key holds every file in query order, newest first. Each file is also added
            // under its parent folder, so /a/b.jpg and /a/c.jpg both go under /a.
            folderMap[null] = ArrayList(files)
            for (file in files) {
                folderMap.getOrPut(file.parent) { ArrayList() }.add(file)
            }
            loadFolderImages(null) { Unit }
        }
    }

    private fun queryImages(): List<File> {
        val result = ArrayList<File>()
        // Without the read permission the list is empty, so the grid shows nothing.
        if (!isPermissionGranted(this)) return result
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                // Rows with a null path are skipped.
                val path = cursor.getString(column) ?: continue
                result.add(File(path))
            }
        }
        return result
    }

    /** Shows the images of one folder (null: all). */
    fun loadFolderImages(path: String?, onComplete: ObjectFactory) {
        // Calls the updater's invokeSuspend directly with Unit, on the calling thread.
        SelectImageSlideUpdater(this, path, onComplete, null).invokeSuspend(Unit)
    }

    fun refreshImages() {
        // Reloads only while the panel is expanded.
        if (expanded) loadImage()
    }

    fun refreshSelection() {
        val adapter = binding.thumbList.adapter as? ImagePickerAdapter ?: return
        // Drops the picks whose file no longer exists, then redraws the grid and reports the
        // remaining paths to case 13.
        adapter.selectedItems.removeAll { !File(it.path).exists() }
        adapter.notifyDataSetChanged()
        ImageListListener(this, 13).invoke(adapter.selectedPaths)
    }

    fun resetSelection() {
        (binding.thumbList.adapter as? ImagePickerAdapter)?.clearSelection()
        // The captured photo is forgotten together with the grid picks.
        capturedFile = null
    }

    fun updateTimerText() {
        binding.subtitleText.text = when (timerMode) {
            1 -> "3s"
            2 -> "10s"
            else -> ""
        }
    }

    /** Fades the mask with the panel's position: clear when closed, darkest when fully open. */
    fun applySlideProgress() {
        val height = contentViewHeight
        // A height of 0 or less returns before the division.
        if (height <= 0) return
        // For a height of 1000 and a translation of 250, alpha is 0.75. A translation of 0 gives
        // 1, and 1000 or more gives 0.
        val progress = (1f - currTranslateY / height).coerceIn(0f, 1f)
        binding.overlayView.alpha = progress
    }

    fun dismissPanel() {
        onDismiss()
    }

    fun dismiss() {
        onDismiss()
    }

    fun rebindCamera() {
        bindCamera()
    }

    private fun bindCamera() {
        // Without the camera permission nothing is bound, so no preview appears.
        if (!hasCameraPermission(this)) return
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // A device without a usable camera fails the provider or the binding: no preview then.
            try {
                val provider = future.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                // Unbinding first lets rebindCamera, after cameraSelector changes, replace the
                // earlier use cases instead of adding to them.
                provider.unbindAll()
                provider.bindToLifecycle(cameraLifecycle, cameraSelector, preview, imageCapture)
                // Posted only after a successful bind.
                hostActivity.runOnUiThread(SelectImageSlideViewTask(this, 0))
            } catch (e: ExecutionException) {
            } catch (e: IllegalArgumentException) {
            }
        }, ContextCompat.getMainExecutor(context))
    }

    companion object {
        @JvmStatic
        fun createScope(view: SelectImageSlideView): CoroutineScope = view.scope

        @JvmStatic
        fun canThumbListScrollUp(view: SelectImageSlideView): Boolean = view.binding.thumbList.canScrollVertically(-1)

        @JvmStatic
        fun canThumbListScrollDown(view: SelectImageSlideView): Boolean = view.binding.thumbList.canScrollVertically(1)

        @JvmStatic
        fun hasCameraPermission(view: SelectImageSlideView): Boolean =
            ContextCompat.checkSelfPermission(view.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isPermissionGranted(view: SelectImageSlideView): Boolean {
            // API 33 and later ask for READ_MEDIA_IMAGES, and older versions for
            // READ_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
            return ContextCompat.checkSelfPermission(view.context, permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun resumeCamera(view: SelectImageSlideView) {
            view.cameraLifecycle.resume()
        }

        @JvmStatic
        fun pauseCamera(view: SelectImageSlideView) {
            // Without attachCamera the lazy lifecycle is not touched, so this call does not create
            // it.
            if (view.attachCamera) view.cameraLifecycle.pause()
        }

        /** The mask's bottom margin: the navigation bar's height kept clear below the panel. */
        @JvmStatic
        fun getMaskBottomMargin(view: SelectImageSlideView): Int {
            // Returns 0 when the mask's layout params carry no margins.
            val params = view.maskView.layoutParams as? android.view.ViewGroup.MarginLayoutParams
            return params?.bottomMargin ?: 0
        }
    }
}
