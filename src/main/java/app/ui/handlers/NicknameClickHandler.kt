/*
 * Handles the two nickname buttons on the user info screen. Both share one clickCount array that
 * counts taps on save while the field is empty. The edit mode resets that counter, restores the
 * field to the stored nickname and opens editing. The save mode either shakes and vibrates on
 * empty input, or closes editing and sends the new nickname to the server when it differs.
 */
package app.ui.handlers

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.api.ShopApi
import com.telbevo.remember.databinding.UserInfoFragmentBinding
import com.telbevo.remember.ui.fragment.UserInfoFragment
import app.image2.RequestParams
import app.image2.StringUtils
import app.util2.HapticEffect
import util.TextViewUtils
import app.util2.ViewUtils2 as ViewUtils
import app.util2.ViewUtils3

// mode 0 starts editing the nickname, mode 1 saves it
class NicknameClickHandler private constructor(private val mode: Int, private val fragment: UserInfoFragment, private val clickCount: IntArray) : Function1<View, Unit> {

    /**
     * The two public constructors differ only in parameter order: fragment first builds the save
     * handler, and clickCount first builds the edit handler.
     */
    constructor(fragment: UserInfoFragment, clickCount: IntArray) : this(1, fragment, clickCount)

    constructor(clickCount: IntArray, fragment: UserInfoFragment) : this(0, fragment, clickCount)

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                clickCount[0] = 0
                if ((fragment.binding as UserInfoFragmentBinding).editTextName.text.toString() != fragment.nickName) {
                    TextViewUtils.setText((fragment.binding as UserInfoFragmentBinding).editTextName,
                        fragment.nickName, -16313040, 58)
                }
                fragment.switchNickNameEdit(true)
            }
            else -> {
                val binding = fragment.binding as UserInfoFragmentBinding
                val nickname = binding.editTextName.text.toString()

                if (StringUtils.isEmpty(nickname)) {
                    // Shake
                    if (clickCount[0] > 5) {
                        ViewUtils3.shakeHeavy(binding.editTextName)
                        val context: Context = view.context
                        val effect = HapticEffect.IMPACT_HEAVY
                        val vibrator = context.getSystemService("vibrator") as Vibrator
                        // Devices with amplitude control get the timings with their amplitudes,
                        // and other devices get only the fallback timings. A repeat index of -1
                        // plays the pattern once.
                        val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                            VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                        } else {
                            VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                        }
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        ViewUtils3.shakeLight(binding.editTextName)
                        val context: Context = view.context
                        val effect = HapticEffect.IMPACT_SOFT
                        val vibrator = context.getSystemService("vibrator") as Vibrator
                        val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                            VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                        } else {
                            VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                        }
                        vibrator.vibrate(vibrationEffect)
                        clickCount[0]++
                    }
                } else {
                    clickCount[0] = 0

                    // Save
                    fragment.switchNickNameEdit(false)
                    // An unchanged name skips the request. ApiResponseHandler receives the new
                    // nickname together with the fragment.
                    if (nickname != fragment.nickName) {
                        ShopApi.instance.request(
                            "/user/update/nickname", RequestParams.buildParams(
                                arrayOf("nickname", nickname), true
                            ), ApiResponseHandler(nickname, fragment)
                        )
                    }
                }
            }
        }
    }
}
