/*
 * Handles the events of an image picker slide view, and the action number passed as actionId
 * chooses which handler runs. invoke casts its single argument to whatever that action expects and
 * returns Unit, except action 5, which returns a Boolean telling whether a touch should be
 * intercepted. The actions cover slide-position updates, dismissing, cropping a captured photo,
 * delivering the chosen files to onImageSelectedListener, switching folders, animating into camera
 * mode, flipping and using the camera, and updating a selection-count label. Actions chain through
 * new instances: action 8 makes action 7 the popup's owner, and action 12 passes action 11 as the
 * capture callback, so a captured photo comes back through action 11. Fields of the slide view
 * such as isBusy, isLocked, capturedFile, interceptStartY and cameraSelector are the state these
 * actions share.
 */
package app.slide

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.collections.CollectionUtils
import app.collections.ListUtils
import com.telbevo.remember.app.RememberApplication as AppContext
import app.toast.ToastMessenger as Toaster
import anim.AnimationInterpolators
import app.lifecycle.AnimationConstants
import app.popup.CustomPopup
import app.ui.handlers.DispatchLambda
import app.util2.getLocalizedString
import app.util2.HapticEffect
import app.util2.ViewUtils2
import com.bumptech.glide.Glide
import com.telbevo.remember.databinding.SelectImageSlideViewBinding
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import com.telbevo.remember.ui.slideview.TakePhotoCallback
import java.io.File

/**
 * Callback shared by the image picker slide view; [actionId] selects which action it performs.
 */
class ImageListListener(
    private val slideView: SelectImageSlideView,
    private val actionId: Int
) : Function1<Any?, Any?> {

    /**
     * The cast runs on every access, so a binding of another type throws ClassCastException here.
     */
    private val binding: SelectImageSlideViewBinding
        get() = slideView.binding as SelectImageSlideViewBinding

    /**
     * The type of p1 depends on actionId, and any id not listed below falls into the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        val view = slideView
        when (actionId) {
            0 -> {
                // Action 0: p1 is the panel's translateY, and the bottom padding follows it only
                // while the view is not busy and the panel is at or above the middle position.
                val translateY = (p1 as Number).toFloat()
                if (!view.isBusy && translateY <= view.slideMiddleTranslateY) {
                    binding.root.setPadding(0, 0, 0, translateY.toInt())
                }
                // progress is 1 at translateY 0 and 0 at the middle position, and it goes negative
                // below the middle. With a middle of 400 and translateY 100, progress is 1 -
                // 100/400 = 0.75. The radius is evaluated between 10 dp and 0 by this progress.
                val progress = 1f - translateY / view.slideMiddleTranslateY
                val radius = AnimationConstants.floatEvaluator
                    .evaluate(progress, ViewUtils2.dipToPx(view.context, 10f), 0f)
                val clipLayout = binding.clipLayout
                // Only the top corners are rounded
                val radii = FloatArray(8) { index ->
                    if (index <= 3) {
                        // The first four entries get the radius capped at 10 dp, and the other
                        // four are always 0.
                        minOf(radius, ViewUtils2.maxFloat(0f, ViewUtils2.dipToPx(view.context, 10f)))
                    } else {
                        0f
                    }
                }
                clipLayout.setRadii(radii)
                // Runs after padding and radii are set, so it sees the updated layout.
                view.applySlideProgress()
                return Unit
            }

            1 -> {
                // Action 1 only dismisses the panel, the same as action 6.
                view.dismissPanel()
                return Unit
            }

            2 -> {
                // Action 2 does nothing without a captured photo. Otherwise it opens the crop
                // fragment with the photo's absolute path under the "image" key.
                val capturedFile = view.capturedFile
                if (capturedFile != null) {
                    val activity = view.activity
                    val path = capturedFile.absolutePath
                    val cropFragment = CropImageFragment()
                    val args = Bundle()
                    args.putString("image", path)
                    cropFragment.arguments = args
                    cropFragment.pushService = com.xiaomi.push.service.I1l11iiI_2(view, capturedFile, view, 10)
                    BaseActivity.attachFragment(activity, cropFragment)
                }
                return Unit
            }

            3 -> {
                // Action 3 collects the adapter's selected paths as Files and appends capturedFile
                // last. Two selected images plus a photo give a list of three, with the photo at
                // the end. If the listener returns false, the selection is reset.
                val adapter = binding.thumbList.adapter as? ImagePickerAdapter
                val selectedPaths: Iterable<String>? = adapter?.getSelectedPaths()
                val files = ArrayList<File>()
                if (selectedPaths != null) {
                    val mapped = ArrayList<File>(CollectionUtils.size(selectedPaths))
                    for (path in selectedPaths) {
                        mapped.add(File(path))
                    }
                    files.addAll(mapped)
                }
                view.capturedFile?.let { files.add(it) }
                if (!view.onImageSelectedListener.accept(files)) {
                    view.resetSelection()
                }
                return Unit
            }

            4 -> {
                // Action 4 sends only the adapter's selection and never capturedFile. It returns
                // early when there is no adapter or no selection list. If the files are not
                // accepted, it dismisses the panel, where action 3 resets the selection instead.
                val adapter = binding.thumbList.adapter as? ImagePickerAdapter
                val selectedPaths = adapter?.getSelectedPaths()
                if (selectedPaths == null) return Unit
                val accepted = view.onImageSelectedListener.accept(
                    ArrayList<File>(CollectionUtils.size(selectedPaths)).apply {
                        for (path in selectedPaths) {
                            add(File(path))
                        }
                    }
                )
                if (!accepted) {
                    view.dismissPanel()
                }
                return Unit
            }

            5 -> {
                // Action 5 decides touch interception. While the view is locked or busy, every
                // event is intercepted.
                val event = p1 as MotionEvent
                val shouldIntercept: Boolean
                if (view.isLocked || view.isBusy) {
                    shouldIntercept = true
                } else {
                    val touchX = event.rawX
                    val touchY = event.rawY
                    val thumbList = binding.thumbList
                    // The hit test uses screen coordinates with inclusive edges and counts as a
                    // hit only when the thumb list is visible.
                    val isOnThumb = if (thumbList.visibility == View.VISIBLE) {
                        val location = IntArray(2)
                        thumbList.getLocationOnScreen(location)
                        val left = location[0].toFloat()
                        val top = location[1].toFloat()
                        val right = left + thumbList.width
                        val bottom = top + thumbList.height
                        touchX >= left && touchX <= right && touchY >= top && touchY <= bottom
                    } else {
                        false
                    }
                    shouldIntercept = when {
                        // Moves shorter than touchSlop never intercept. With interceptStartY 500
                        // and a slop of 16, rawY 510 gives false. rawY 520 is a downward move,
                        // which is taken when the thumb list cannot scroll up or the touch is off
                        // the thumbs.
                        Math.abs(view.interceptStartY - event.rawY) >= view.touchSlop -> when {
                            view.interceptStartY < event.rawY -> {
                                if (view.interceptStartY < event.rawY && (!SelectImageSlideView.canThumbListScrollUp(view) || !isOnThumb)) {
                                    // Moving the start point to the current Y makes later moves
                                    // measure from here, and hookScroll records that the panel
                                    // took the gesture.
                                    view.interceptStartY = event.rawY
                                    view.hookScroll = true
                                    true
                                } else false
                            }
                            // An upward move is taken when the list cannot scroll down, the touch
                            // is off the thumbs, or the panel is already translated away from 0.
                            !SelectImageSlideView.canThumbListScrollDown(view) || !isOnThumb || view.currTranslateY != 0f -> {
                                view.interceptStartY = event.rawY
                                view.hookScroll = true
                                true
                            }
                            else -> false
                        }
                        else -> false
                    }
                }
                // Action 5 is the only action that returns a Boolean.
                return java.lang.Boolean.valueOf(shouldIntercept)
            }

            6 -> {
                view.dismissPanel()
                return Unit
            }

            7 -> {
                // Action 7 receives the FolderData picked in the popup and ignores it while the
                // view is busy or locked. The title is always set. The UpdateRunnable and the
                // toolbar fade run only for a real folder, and a null folder still loads with a
                // null path.
                val folder = p1 as FolderData
                if (!view.isBusy && !view.isLocked) {
                    binding.titleText.setText(folder.name)
                    val folderFile = folder.folder
                    if (folderFile != null) {
                        view.activity.runOnUiThread(UpdateRunnable(view, 1))
                        ViewUtils2.fadeOut(binding.toolbar, 0L, null, 7)
                    }
                    view.loadFolderImages(folderFile?.absolutePath, DispatchLambda(2, folder, view))
                }
                return Unit
            }

            8 -> {
                val button = p1 as View
                val location = IntArray(2)
                binding.titleText.getLocationOnScreen(location)
                // Action 8 shows the folder popup only when more than one folder entry exists.
                val folderMap = view.folderMap
                if (folderMap.size > 1) {
                    val folderDataList = ArrayList<FolderData>(folderMap.size)
                    for (entry in folderMap.entries) {
                        val folderPath = entry.key
                        // A null map key yields a null folder and takes its display name from a
                        // localized resource.
                        val folder = if (folderPath != null) File(folderPath) else null
                        // Each entry's value is treated as a non-empty list of Files; its first
                        // element is the preview, and its size, read below as an ArrayList, is the
                        // count.
                        val firstImage = ListUtils.first(entry.value as List<*>) as File
                        // The display name is the text after the last "/", so
                        // "/sdcard/DCIM/Camera" gives "Camera". A path without a slash is used
                        // whole.
                        val displayName = folderPath?.let { path ->
                            val separatorIndex = path.lastIndexOf("/")
                            if (separatorIndex != -1) {
                                path.substring(separatorIndex + 1, path.length)
                            } else {
                                path
                            }
                        } ?: getLocalizedString(2131820596)
                        val imageCount = (entry.value as ArrayList<*>).size
                        folderDataList.add(FolderData(folder, firstImage, displayName, imageCount))
                    }
                    CustomPopup(view.context, folderDataList).apply {
                        setOwner(ImageListListener(view, 7))
                        // The popup appears at x 0, level with the title text's top on screen.
                        showAtLocation(button, 0, 0, location[1])
                    }
                }
                return Unit
            }

            9 -> {
                // Action 9 opens this app's details settings screen without camera permission and
                // goes no further.
                if (!SelectImageSlideView.hasCameraPermission(view)) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val packageUri = AppContext.instance.packageName
                    intent.setData(Uri.fromParts("package", packageUri, null as String?))
                    view.context.startActivity(intent)
                    return Unit
                }

                val adapter = binding.thumbList.adapter
                // The new photo counts as one more image. With a maximum of 9, eight selected
                // images pass, and nine show the toast.
                if (((adapter as? ImagePickerAdapter)?.getSelectedPaths()?.size ?: 0) + 1 > view.maxSelectImageSize) {
                    Toaster.getInstance().showText(
                        java.lang.String.format(
                            getLocalizedString(2131821034),
                            view.maxSelectImageSize
                        )
                    )
                    return Unit
                }

                val controlPanelHelper = view
                // isBusy blocks a second start. It is set before the animation, and action 0 and
                // action 5 also respect it.
                if (controlPanelHelper.isBusy) {
                    return Unit
                }

                controlPanelHelper.isBusy = true
                // These layout values are read once, before animating, and are kept in savedInfo
                // together with currTranslateY.
                val panelHeight = binding.toolbar.layoutParams.width
                val controlPanelPx = binding.toolbar.layoutParams.height
                val params = binding.clipLayout.layoutParams as? ViewGroup.MarginLayoutParams
                val controlPanelTopMargin = params?.leftMargin ?: 0
                val toolbarLocation = IntArray(2)
                binding.toolbar.getLocationOnScreen(toolbarLocation)
                val currTranslateY = controlPanelHelper.currTranslateY
                val controlPanelHeight = ViewUtils2.getScreenSize(view.activity)
                val controlPanelBottomMargin = binding.root.paddingBottom
                val controlPanelBottomMarginPx = binding.root.measuredHeight

                controlPanelHelper.savedInfo = CameraSavedInfo(
                    panelHeight, controlPanelPx, controlPanelTopMargin, currTranslateY, controlPanelBottomMarginPx
                )

                val params2 = binding.captureCard.layoutParams as? ViewGroup.MarginLayoutParams
                val toolbarTopMargin = params2?.topMargin ?: 0
                // Adds the capture card's top margin to clipLayout's top to form the toolbar
                // target position.
                val originalToolbarY = binding.clipLayout.top + toolbarTopMargin
                val currToolbarY = binding.toolbar.translationY
                // Runs 0 to 1 over 350 ms with the standard interpolator. The update listener
                // receives every start and target value captured above.
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(
                        SelectImageAnimatorListener(
                            controlPanelHelper,
                            currToolbarY,
                            currTranslateY,
                            originalToolbarY,
                            controlPanelBottomMargin,
                            panelHeight,
                            controlPanelHeight,
                            controlPanelPx,
                            controlPanelTopMargin,
                            controlPanelBottomMarginPx
                        )
                    )
                    addListener(SelectImageAnimatorListener2(controlPanelHelper, 2))
                    setInterpolator(AnimationInterpolators.standard)
                    setDuration(350L)
                }
                animator.start()
                return Unit
            }

            10 -> {
                // Action 10 plays a 1 to 0 to 1 animation over 200 ms while flipping the camera.
                // The back camera becomes the front camera, and any other selector becomes the
                // back camera.
                val animator = ValueAnimator.ofFloat(1f, 0f, 1f).apply {
                    addUpdateListener(SelectImageAnimationListener(view, 1))
                    addListener(SelectImageAnimatorListener2(view, 3))
                    setDuration(200L)
                }
                animator.start()
                val controlPanelHelper = view
                val selector = controlPanelHelper.cameraSelector
                controlPanelHelper.cameraSelector = if (selector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                // Called after the selector field is updated, so the rebind uses the new camera.
                controlPanelHelper.rebindCamera()
                return Unit
            }

            11 -> {
                // Action 11 receives the captured photo or null. A photo is shown in
                // switchCameraButton, and the crop panel slides in from minus its measured height
                // to 0.
                val file = p1 as File?
                if (file != null) {
                    view.activity.runOnUiThread(UpdateRunnable(view, 1))
                    Glide.with(view.context).`as`(Drawable::class.java).load(file).into(binding.switchCameraButton)
                    val animator = ValueAnimator.ofFloat(-binding.cropPanel.measuredHeight.toFloat(), 0f).apply {
                        addUpdateListener(SelectImageAnimationListener(view, 2))
                        addListener(SelectImageAnimatorListener2(view, 4))
                        setDuration(200L)
                    }
                    animator.start()
                }
                // Assigned even when null, which clears any earlier photo.
                view.capturedFile = file
                return Unit
            }

            12 -> {
                val context = view.context
                val hapticEffect = HapticEffect.IMPACT_HEAVY
                val vibrator = context.getSystemService("vibrator") as Vibrator
                // Amplitude waveforms need hardware support, so otherwise only the fallback
                // timings are used, and -1 means the pattern does not repeat.
                val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect.createWaveform(hapticEffect.timings, hapticEffect.amplitudes, -1)
                } else {
                    VibrationEffect.createWaveform(hapticEffect.fallbackTimings, -1)
                }
                vibrator.vibrate(vibrationEffect)
                val callback = ImageListListener(view, 11)
                // Photos go to the cache directory's take_photo_in_app folder, named by the
                // current time in milliseconds. mkdirs creates the folder when it is missing.
                val dir = File(view.context.cacheDir, "take_photo_in_app")
                dir.mkdirs()
                val photoFile = File(dir, "${System.currentTimeMillis()}.jpg")
                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // The result arrives on the main executor, and TakePhotoCallback is given action
                // 11 so the saved file reaches that handler.
                view.imageCapture.takePicture(
                    outputFileOptions,
                    ContextCompat.getMainExecutor(view.context),
                    TakePhotoCallback(photoFile, view, callback)
                )
                return Unit
            }

            else -> {
                // For any other action, p1 is the list of selected paths. An empty list sets a
                // fixed localized text, and otherwise the count is passed with a localized format
                // into timerText.
                val selectedPaths = p1 as List<*>
                if (selectedPaths.isEmpty()) {
                    binding.timerText.setText(getLocalizedString(2131820688))
                } else {
                    com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(
                        arrayOf<Any?>(selectedPaths.size),
                        1,
                        getLocalizedString(2131820689),
                        binding.timerText
                    )
                }
                return Unit
            }
        }
    }
}
