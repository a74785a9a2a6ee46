/*
 * Handles the UserInfoFragment clicks, choosing the action by `kind`. 0 requests image and camera
 * permissions for ImagePickerHandler, and 1 previews the avatar from the tapped ImageView. 2 opens
 * a name-entry slide popup, 3 turns on nickname editing with a heavy haptic, and 4 opens
 * PhoneVerifyFragment with `verifyType` 4. 5 shows a CustomPopup at the view, and any other kind
 * goes back. Most actions go through `fragment.baseActivity` and do nothing when it is null. A
 * file-level property maps the preview's `responseListener` onto its `transitionHost`.
 */
package app.ui.handlers

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.slide.RedeemCodeSlideView
import app.util2.HapticEffect
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import app.popup.CustomPopup
import app.diag.FragmentResultListener
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import transition.PreviewTransitionHost

class UserInfoClickHandler(
    private val fragment: UserInfoFragment,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {  //选择头像
                fragment.baseActivity?.let {
                    it.requestPermissions(
                        ImagePickerHandler(it, fragment),
                        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
                        else Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    )
                }
            }

            1 -> {  //图片预览
                val avatarUrl = fragment.avatarUrl
                // The preview opens only from an ImageView with a non-blank URL; any other click
                // is ignored.
                if (p1 is ImageView && !avatarUrl.isBlank()) {
                    fragment.baseActivity?.let {
                        // 圆角半径取控件宽度的一半
                        val radii = FloatArray(8) { p1.width / 2.0f }
                        val preview = createPreviewFragmentWithDefaults(avatarUrl, p1, radii)
                        // Through the extension at the end of this file, this sets the preview's
                        // `transitionHost`.
                        preview.responseListener = PreviewResultListener(1, p1)
                        it.attachFragment(preview)
                    }
                }
            }

            2 -> { //修改用户名
                fragment.baseActivity?.let {
                    val popup = RedeemCodeSlideView(
                        it, getLocalizedString(R.string.user_info_user_name_text),
                        CodeSlideResultListener(3, it, fragment)
                    )
                    // The dismiss callback is registered before show(), and the popup becomes the
                    // fragment's keyboard target while open.
                    popup.dismissListeners.add(DismissCallback(fragment, 2))
                    fragment.keyboardTarget = popup
                    popup.show()
                }
            }

            3 -> { //震动一下
                fragment.switchNickNameEdit(true)
                val context = p1.context
                val haptic = HapticEffect.IMPACT_HEAVY
                val vibrator = context.getSystemService("vibrator") as Vibrator
                // With amplitude control, the effect's timings and amplitudes are used. Without
                // it, only the fallback on/off timings are used. -1 means the waveform does not
                // repeat.
                val effect = if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect.createWaveform(haptic.timings, haptic.amplitudes, -1)
                } else {
                    VibrationEffect.createWaveform(haptic.fallbackTimings, -1)
                }
                vibrator.vibrate(effect)
            }

            4 -> { //打开手机号验证页面
                fragment.baseActivity?.let {
                    // This local shadows the outer UserInfoFragment, which this branch does not
                    // use.
                    val fragment = PhoneVerifyFragment()
                    fragment.arguments = Bundle().apply {
                        // In PhoneVerifyClickListener, `verifyType` 4 is checked as an
                        // 11-character phone and uses sendVerifyCode type 2 and checkVerifyCode
                        // type 3.
                        putInt("verifyType", 4)
                    }
                    it.attachFragment(fragment)
                }
            }

            5 -> {  //在点击位置弹出选择框
                val activity = p1.context
                val location = IntArray(2)
                // NO_GRAVITY with the view's on-screen top-left corner puts the popup at that
                // corner.
                p1.getLocationOnScreen(location)
                CustomPopup(activity, FragmentResultListener(activity, fragment)).showAtLocation(p1, Gravity.NO_GRAVITY, location[0], location[1])
            }

            else -> { //返回
                fragment.baseActivity?.onBackPressed()
            }
        }
    }

}

/** The preview's transition host, as this handler names it. */
private var PreviewImagesFragment.responseListener: PreviewTransitionHost?
    get() = transitionHost
    set(value) {
        // Writing `responseListener` replaces whatever `transitionHost` the preview held.
        transitionHost = value
    }
