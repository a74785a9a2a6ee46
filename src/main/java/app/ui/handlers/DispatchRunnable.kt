/*
 * A Runnable whose three behaviours are chosen by index, with each branch casting the three
 * untyped fields to its own types. Index 0 calls PayTask.payV2, which waits for the payment flow
 * to return its result, and then launches AlipayResultHandler as a coroutine to handle that
 * result. Index 7 closes the crop screen and offers the picked images plus the cropped file to the
 * slide view's listener. Every other index writes a Bitmap to a file as PNG and then calls a
 * callback.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.coroutines.CoroutineLauncher
import com.alipay.sdk.app.PayTask
import com.telbevo.remember.databinding.SelectImageSlideViewBinding
import com.telbevo.remember.net.data.AlipayOrderBean
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import app.slide.activity

class DispatchRunnable(
    @JvmField val fragment: Any?,
    @JvmField val alipayOrderBean: Any?,
    @JvmField val context: Any?,
    @JvmField val index: Int
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val rechargeFragment = fragment as MemberRechargeFragment
                val bean = alipayOrderBean as AlipayOrderBean
                val ctx = context as Context
                // If the fragment no longer has an activity, no payment is started and nothing is
                // launched.
                val activity = rechargeFragment.baseActivity ?: return
                val result = PayTask(activity).payV2(bean.orderStr, true)
                // The raw result, fragment, order bean and context go to AlipayResultHandler,
                // which runs on CoroutineLauncher.scope().
                CoroutineLauncher.launch(
                    CoroutineLauncher.scope(),
                    null,
                    AlipayResultHandler(result, rechargeFragment, bean, ctx, null) as suspend CoroutineScope.() -> Unit,
                    3
                )
            }
            7 -> {
                val slideView = fragment as SelectImageSlideView
                val file = alipayOrderBean as File
                val owner = context as SelectImageSlideView
                // The crop fragment is removed before the listener runs, so the picker is on
                // screen again when it handles the files.
                slideView.activity.popFragment(CropImageFragment::class.java)
                val imagePickerAdapter =
                    (slideView.binding as SelectImageSlideViewBinding).thumbList.adapter as? ImagePickerAdapter
                // If the adapter is not an ImagePickerAdapter, paths is null and only the cropped
                // file is sent. With two selected paths, the list holds three files.
                val paths = imagePickerAdapter?.selectedPaths
                val files = ArrayList<File>()
                if (paths != null) {
                    files.addAll(paths.map { File(it) })
                }
                // The cropped file is always the last entry.
                files.add(file)
                // the slide view closes unless the listener handled the selection
                if (!owner.onImageSelectedListener.accept(files)) {
                    slideView.dismiss()
                }
            }
            else -> {
                // In this branch the fields take other roles: fragment holds the target File,
                // alipayOrderBean holds the Bitmap and context holds the callback.
                val callback = context as Function0<*>
                val file = fragment as File
                val bitmap = alipayOrderBean as Bitmap
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(file)
                    // PNG is lossless, so the quality value of 100 does not affect the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                } catch (e: IOException) {
                    // A failed open or write is only printed, not rethrown, so the caller can
                    // detect it only by inspecting the file.
                    e.printStackTrace()
                } finally {
                    try {
                        // The close runs in finally, so the stream is released even when compress
                        // or flush throws.
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // the callback runs whether or not the bitmap was written
                    callback()
                }
            }
        }
    }

    /**
     * Any index other than 0 and 7 falls through to the bitmap-saving branch; 8 is used here.
     */
    constructor(file: File, bitmap: Bitmap, callback: () -> Unit) : this(file, bitmap, callback, 8)

}
