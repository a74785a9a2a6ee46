/*
 * Handles a code scanned by a ScanSlideView. Codes that fail StringUtils.isValidBarcode are
 * ignored. A valid code slides the view in and looks the goods up by barcode through a
 * GoodsDetailCallback3. The public constructor chosen, which differ only in argument order, sets a
 * mode. That mode decides whether a heavy haptic pulse and the fragment's loading dialog come
 * first, and it is passed on to the callback.
 */
package app.ui.handlers

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.api.ShopApi
import app.util2.HapticEffect
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import app.image2.StringUtils

/**
 * 扫码结果处理器。
 */
class ScanResultHandler private constructor(
    private val mode: Int,
    private val context: Context,
    private val fragment: AddObjFragment
) : (ScanSlideView, String) -> Unit {

    // 带震动反馈和加载框
    constructor(context: Context, fragment: AddObjFragment) : this(0, context, fragment)

    // 不带震动反馈和加载框
    constructor(fragment: AddObjFragment, context: Context) : this(1, context, fragment)

    override fun invoke(
        slideView: ScanSlideView,
        content: String
    ) {

        when (mode) {

            0 -> {

                if (StringUtils.isValidBarcode(content)) {

                    val effect = HapticEffect.IMPACT_HEAVY
                    // Uses a waveform with amplitudes when the vibrator supports amplitude
                    // control, otherwise timings only; a repeat index of -1 plays it once.
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibrationEffect)

                    slideView.slideIn()

                    // The dialog is skipped when getLoadingDialog returns null.
                    fragment.getLoadingDialog(context)?.show2()

                    ShopApi.instance
                        .findGoodsByBarcode(content,
                            GoodsDetailCallback3(fragment, context, content, 0))

                }
            }

            else -> {

                // Every mode other than 0 comes here, with no vibration or loading dialog.
                if (StringUtils.isValidBarcode(content)) {

                    slideView.slideIn()

                    ShopApi.instance
                        .findGoodsByBarcode(content,
                            GoodsDetailCallback3(fragment, context, content, 1))

                }
            }
        }
    }

}
