/*
 * Runs one small job chosen by caseIndex, casting target to whatever type that job needs. Indices
 * 3, 4, 19, 20, 22 and 23 pass a single call to target. The other branches measure the keyboard
 * height, wait briefly before starting splash loading, run a consumer under a semaphore, or attach
 * an outside-touch overlay for an editor. Any index without its own branch needs target to be a
 * RequestCallback.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.ui.activity.SplashActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.widget.EditorTextView
import app.concurrent.FutureSource
import app.coroutines.CoroutineLauncher
import app.image2.AdConfig
import com.telbevo.remember.app.RememberApplication as AppContext
import app.io.StreamHelper
import app.request.RequestCallback
import app.splash.SplashLoadContinuation
import app.task.QueuedTask
import app.task.SemaphoreTask
import app.ui.animation.EditorOutsideTouchListener
import app.util2.ViewUtils2
import java.io.ByteArrayInputStream

class SwitchRunnable(
    val target: Any?,
    val caseIndex: Int,
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                val activity = target as BaseActivity<*>
                val view: View = activity.binding.root

                val viewListener = ViewUtils2.animatingViews

                // Stays 0 when the visible frame has both top and bottom at 0, because the
                // calculation below is then skipped.
                var keyboardHeight = 0
                val app = RememberApplication.instance
                val context = AppContext.instance.applicationContext
                val r = Rect()
                val decorView = view.rootView
                view.getWindowVisibleDisplayFrame(r)
                if (r.bottom != 0 || r.top != 0) {
                    val viewHeight = decorView.height
                    // A non-zero frame top takes the status bar height off the decor height; with
                    // top 0 nothing is removed.
                    val manager = if (r.top != 0) com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(context) else 0
                    val statusBarHeight = viewHeight - manager
                    try {
                        val windowInsets = decorView.rootWindowInsets
                        if (windowInsets != null) {
                            keyboardHeight = windowInsets.stableInsetBottom
                        }
                    } catch (e: Exception) {
                    }
                    // Floored at 0. With decor 2400, status bar 80, stable bottom inset 120 and a
                    // frame from 80 to 1400, it is 2400 - 80 - 120 - 1320 = 880. If the insets are
                    // null or throw, the inset term is 0.
                    keyboardHeight = (statusBarHeight - keyboardHeight - (r.bottom - r.top)).coerceAtLeast(
                        0
                    )
                }

                com.bumptech.glide.IlilIIi1_2.iIi1I11l("onGlobalLayout==> keyboardHeight=$keyboardHeight")
            }

            1 -> {
                val activity = target as SplashActivity
                var loop = 0
                // Sleeps 100 ms between up to 9 checks, blocking this thread for at most about 900
                // ms. Splash loading starts afterwards whether or not ready became true.
                while (!AdConfig.ready && loop < 9) {
                    loop++
                    Thread.sleep(100)
                }
                CoroutineLauncher.launch(
                    scope = CoroutineLauncher.scope(),
                    block = SplashLoadContinuation(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                )
            }

            3 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            4 -> (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            19 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            20 -> StreamHelper.release(target as ByteArrayInputStream)
            21 -> {
                val self = target as SemaphoreTask

                val taskConsumer = self.taskConsumer
                val semaphore = self.semaphore
                // When taskConsumer is null nothing runs, and value.get() is never called. The
                // permit goes back in finally, so a throwing consumer still releases it. An
                // InterruptedException is caught and the run just ends.
                if (taskConsumer != null) {
                    try {
                        semaphore.acquire()
                        taskConsumer.execute(self.value.get())
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }

            22 -> (target as QueuedTask).execute()
            23 -> {
                val requestCode = BaseActivity.DEFAULT_REQUEST_CODE

                (target as ValueAnimator).start()
            }

            24 -> {
                val mode = EditorTextView.DEFAULT_MODE
                val editor = target as EditorTextView

                // The overlay is added only when this flag is set and the context is an Activity
                // whose decor view is a ViewGroup. Otherwise the listener below is still notified.
                if (editor.clickOutsideSaveAndClose) {
                    val context = editor.context
                    // 获取 Activity
                    val activity = if (context is Activity) context else null
                    // 获取 Window
                    val window = activity?.window
                    // 获取 DecorView
                    val decorView = window?.decorView

                    if (decorView != null && decorView is ViewGroup) {
                        val group = window!!.decorView as ViewGroup
                        // A view of full size (-1 is MATCH_PARENT) over the decor view. Its
                        // touches go to EditorOutsideTouchListener, together with the window,
                        // editor, context, the overlay itself and the decor view.
                        val popupBgView = View(context).apply {
                            tag = "editor_text_complete_view"
                            layoutParams = ViewGroup.LayoutParams(-1, -1)
                            setOnTouchListener(
                                EditorOutsideTouchListener(
                                    window = window,
                                    editor = editor,
                                    tContext = context,
                                    popupBgView = this,
                                    decorView = decorView
                                )
                            )
                        }
                        group.addView(popupBgView)
                    }
                }

                val marker = editor.listener

                // Gets the editor's current isEdit value whether or not an overlay was added.
                if (marker != null) {
                    val edit = editor.isEdit
                    (marker as com.xiaomi.push.service.I1l11iiI_2).ll11i1Ii(edit)
                }
            }

            else -> (target as RequestCallback).apply {
                // Reached by every index with no branch above, such as 2 or 5 to 18. It reports an
                // empty error message first and then calls onFinish.
                onErrorMessage("")
                onFinish()
            }
        }
    }
}
