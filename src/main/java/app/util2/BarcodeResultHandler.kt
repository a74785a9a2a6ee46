/*
 * Handles each batch of scan results either by confirming a single code after it repeats or by
 * switching the slide view into a mode where several distinct codes are marked for the user to
 * pick. The kind value picks which analyzer type the slide view is reached through and the mode
 * tag given to each ResultDispatchRunnable; otherwise both branches run the same steps. State
 * lives on the slide view: multiResultMode stops all further handling once set, and
 * lastCheckBarcode with lastCheckBarcodeCount carry the repeat count across calls. An empty batch
 * clears the mark dots.
 */
package app.util2

import android.content.Context
import android.graphics.Rect
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.camera.core.ImageAnalysis
import app.scan.ScanItem
import app.slide.ResultDispatchRunnable
import app.ui.animation.MarkDotAction
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.utils.ScanCodeAnalyzer
import com.telbevo.remember.utils.camera.LuminosityAndBarcodeAnalyzer

/**
 * Called with one result batch at a time. A kind of 0 takes the ScanCodeAnalyzer path and any
 * other value takes the LuminosityAndBarcodeAnalyzer path. imageWidth and imageHeight are only
 * passed on to setMarks.
 */
class BarcodeResultHandler(
    private val analyzer: ImageAnalysis.Analyzer,
    private val imageWidth: Float,
    private val imageHeight: Float,
    private val kind: Int) : (List<ScanItem>) -> Unit {
    override fun invoke(results: List<ScanItem>) {
        when (kind) {
            0 -> {
                // The analyzer must really be a ScanCodeAnalyzer when kind is 0, or this cast
                // throws.
                val holder = (analyzer as ScanCodeAnalyzer).listener
                val slideView = holder.host as ScanSlideView
                // This handler never clears the flag, so after the first multi-code batch every
                // later batch returns here and the marks stay as they were set.
                if (slideView.multiResultMode) {
                    // 多结果模式下不处理新的扫描结果
                    return
                }

                if (results.isNotEmpty()) {
                    // 收集所有唯一的识别结果
                    val uniqueTypes = results.map { item ->
                        item.barcode.text
                    }.distinct()

                    // Counting distinct texts means repeated detections of one code count once.
                    // For example, texts A, A, B give size 2 and take the multi branch, while A, A
                    // give size 1 and take the repeat-count branch.
                    if (uniqueTypes.size > 1) {
                        // 发现多个不同的二维码
                        // 振动提醒
                        val pattern = HapticEffect.IMPACT_HEAVY
                        val vibrator =
                            slideView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // The amplitude waveform is used only when the device supports amplitude
                        // control; otherwise the timings-only fallback plays. A repeat index of -1
                        // plays the pattern once.
                        val vibrationEffect =
                            if (vibrator.hasAmplitudeControl()) VibrationEffect.createWaveform(
                                pattern.timings,
                                pattern.amplitudes,
                                -1
                            ) else
                                VibrationEffect.createWaveform(pattern.fallbackTimings, -1)

                        vibrator.vibrate(vibrationEffect)

                        // Setting the flag right after preparation makes the guard above drop
                        // every following batch.
                        ScanSlideView.prepareMultiResultMode(slideView)
                        slideView.multiResultMode = true

                        // 隐藏其他UI元素
                        slideView.binding.titleText.fadeIn(200)
                        slideView.binding.statusText.fadeOut(200)
                        slideView.binding.backButton.fadeOut(200)
                        slideView.binding.galleryButton.fadeOut(200)

                        // 淡化背景
                        slideView.binding.overlayView.animate().alpha(0.3f)
                            .setDuration(300).start()

                        // 准备标记点
                        val actions: MutableList<MarkDotAction> =
                            ArrayList<MarkDotAction>()

                        // One mark is made per result, not per distinct text, so duplicates still
                        // get their own dots. A null rect becomes an empty Rect. Each runnable
                        // holds the whole list and its index, tagged 0 on this path.
                        for (i in results.indices) {
                            val item = results.get(i)
                            val rect = item.rect ?: Rect()

                            val action = MarkDotAction(
                                rect,
                                ResultDispatchRunnable(slideView, results, i, 0)
                            )
                            actions.add(action)
                        }

                        slideView.binding.markDotView.setMarks(
                            actions.toTypedArray(),
                            imageWidth,
                            imageHeight
                        )
                        return
                    } else {
                        // Only the first item is read, since all items share one text here. A null
                        // text is compared as "".
                        val result = results.get(0).barcode.text ?: ""
                        // A new text resets the count to 0, so the first sighting does not count.
                        // For example, batches X, X, X, X give counts 0, 1, 2, 3; the fourth fires
                        // onValueSelected and resets to 0, so three more X batches fire again.
                        // Empty or multi-code batches leave the count untouched.
                        if (result == slideView.lastCheckBarcode) {
                            slideView.lastCheckBarcodeCount += 1
                            if (slideView.lastCheckBarcodeCount >= 3) {
                                slideView.lastCheckBarcodeCount = 0
                                slideView.listener?.onValueSelected(result)
                            }
                            return
                        } else {
                            slideView.lastCheckBarcode = result
                            slideView.lastCheckBarcodeCount = 0
                            return
                        }
                    }
                } else {
                    // Clearing both lists and invalidating makes the view redraw with no dots when
                    // nothing is detected.
                    slideView.binding.markDotView.markRects.clear()
                    slideView.binding.markDotView.markActions.clear()
                    slideView.binding.markDotView.invalidate()
                }
            }

            else -> {
                // Same flow as the kind 0 path, reached through scanSlideHolder; the cast throws
                // if the analyzer is another type.
                val holder = (analyzer as LuminosityAndBarcodeAnalyzer).scanSlideHolder
                val slideView = holder.scanSlideView as ScanSlideView

                // 如果不是多结果模式，才处理正常的扫描
                if (slideView.multiResultMode) {
                    // 多结果模式下不处理新的扫描结果
                    return
                }

                if (results.isNotEmpty()) {
                    // 收集所有唯一的识别结果
                    val uniqueTypes = results.map { item ->
                        item.barcode.text
                    }.distinct()

                    if (uniqueTypes.size > 1) {
                        // 发现多个不同的二维码
                        // 振动提醒
                        val pattern = HapticEffect.IMPACT_HEAVY
                        val vibrator =
                            slideView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        val vibrationEffect =
                            if (vibrator.hasAmplitudeControl()) VibrationEffect.createWaveform(
                                pattern.timings,
                                pattern.amplitudes,
                                -1
                            ) else
                                VibrationEffect.createWaveform(pattern.fallbackTimings, -1)

                        vibrator.vibrate(vibrationEffect)

                        ScanSlideView.prepareMultiResultMode(slideView)
                        slideView.multiResultMode = true

                        // 隐藏其他UI元素
                        slideView.binding.titleText.fadeIn(200)
                        slideView.binding.statusText.fadeOut(200)
                        slideView.binding.backButton.fadeOut(200)
                        slideView.binding.galleryButton.fadeOut(200)

                        // 淡化背景
                        slideView.binding.overlayView.animate().alpha(0.3f)
                            .setDuration(300).start()

                        // 准备标记点
                        val actions: MutableList<MarkDotAction> =
                            ArrayList<MarkDotAction>()

                        for (i in results.indices) {
                            val item = results.get(i)
                            val rect = item.rect ?: Rect()

                            // Tag 1 marks results dispatched from this path.
                            val action = MarkDotAction(
                                rect,
                                ResultDispatchRunnable(slideView, results, i, 1)
                            )
                            actions.add(action)
                        }

                        slideView.binding.markDotView.setMarks(
                            actions.toTypedArray(),
                            imageWidth,
                            imageHeight
                        )
                        return
                    } else {
                        val result = results.get(0).barcode.text ?: ""
                        if (result == slideView.lastCheckBarcode) {
                            slideView.lastCheckBarcodeCount += 1
                            if (slideView.lastCheckBarcodeCount >= 3) {
                                slideView.lastCheckBarcodeCount = 0
                                slideView.listener?.onValueSelected(result)
                            }
                            return
                        } else {
                            slideView.lastCheckBarcode = result
                            slideView.lastCheckBarcodeCount = 0
                            return
                        }
                    }
                } else {
                    slideView.binding.markDotView.markRects.clear()
                    slideView.binding.markDotView.markActions.clear()
                    slideView.binding.markDotView.invalidate()
                }
            }
        }
    }
}
