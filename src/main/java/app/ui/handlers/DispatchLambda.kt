package app.ui.handlers

import android.animation.ValueAnimator
import android.view.View
import app.slide.SlideSource
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DialogData
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DispatchLambda(
    val caseId: Int,
    val target: Any,
    val arg: Any?
) : Lambda<Unit>(0), Function0<Unit> {
    // caseId selects which of the merged callbacks runs.
    override fun invoke() {
        when (caseId) {
            0 -> {
                val fragment = target as CropImageFragment
                val view = arg as View
                fragment.binding.cropCube.post(DialogData(view, 6))
            }

            1 -> {
                val animator = target as ValueAnimator
                animator.removeAllListeners()
                val fragment = arg as GoodsDetailFragment
                // With layout suppressed the running animation is cancelled before reversing, and
                // layout is re-enabled afterwards.
                if (fragment.binding.reviewList.isLayoutSuppressed) {
                    animator.cancel()
                    animator.reverse()
                    fragment.binding.reviewList.suppressLayout(false)
                } else {
                    animator.reverse()
                }
            }

            2 -> {
                val source = target as SlideSource
                // The image is loaded only when the source has none yet.
                if (source.image == null) {
                    val view = arg as SelectImageSlideView
                    SelectImageSlideView.createScope(view).launch(Dispatchers.Main) {
                        view.loadImage()
                    }
                }
            }

            3 -> {
                val connection = target as Http2Connection
                // The settings come through the ref filled in by the settings case.
                val peerSettings = (arg as Ref.ObjectRef<*>).element as Settings
                connection.listener.onSettings(connection, peerSettings)
            }

            4 -> {
                val connection = target as Http2Connection
                val stream = arg as Http2Stream
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, Platform.INFO, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }

            else -> {
                // Merges the peer's settings and hands the window change to the open streams.
                val reader = target as Http2Connection.ReaderRunnable
                val peerSettings = arg as Settings
                val ref = Ref.ObjectRef<Settings?>()
                // Both locks are held, writer first, so the new settings are stored, queued for
                // the listener and acknowledged as one step with no frame written in between.
                val connection = reader.`this$0`
                val delta: Long
                var streamsCopy: Array<Http2Stream>? = null
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val oldPeerSettings = connection.peerSettings
                        val newPeerSettings = Settings()
                        newPeerSettings.merge(oldPeerSettings)
                        newPeerSettings.merge(peerSettings)
                        ref.element = newPeerSettings
                        // The change in initial window size applies to every open stream; raising
                        // it from 65535 to 131070 gives a delta of 65535 bytes.
                        delta = ref.element!!.initialWindowSize.toLong() - oldPeerSettings.initialWindowSize
                        // Streams are copied only when the window changed, so they can be updated
                        // after the connection locks are released.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsCopy =
                                connection.streams.values.toTypedArray<Http2Stream>()
                        }
                        connection.peerSettings = ref.element!!
                        // The listener runs on its own queue, not on this reader thread, and gets
                        // the merged settings through the shared ref.
                        connection.settingsListenerQueue.execute(
                            connection.connectionName + " onSettings",
                            block = DispatchLambda(3, connection, ref)
                        )
                    }
                    try {
                        connection.writer.applyAndAckSettings(ref.element!!)
                    } catch (e: IOException) {
                        // A failed acknowledgement closes the whole connection with
                        // PROTOCOL_ERROR.
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                }
                if (streamsCopy != null) {
                    for (f in streamsCopy!!) {
                        // Each stream is updated under its own lock; only a grown window wakes
                        // writers waiting for room.
                        synchronized(f) {
                            f.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (f as Object).notifyAll()
                            }
                        }
                    }
                }
            }
        }
    }
}
