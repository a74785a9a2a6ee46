/*
 * Builds the callbacks that slide views hand their results back through, one handle overload per
 * screen. A valid scanned barcode triggers a heavy haptic pulse, closes the scan view, shows a
 * loading dialog and looks the barcode up through ShopApi. A new category name is posted to the
 * category-add endpoint, and new notification days update the fragment, the server and the label.
 * An edited unit name is checked against the unit list, and an avatar is uploaded only when
 * non-blank and changed. Network replies go to TaskResultCallback.
 */
package app.ui.handlers

import android.content.Context
import app.slide2.SlidePanel
import android.os.VibrationEffect
import android.os.Vibrator
import anim.AnimationInterpolators
import app.api.ShopApi
import app.image2.RequestParams
import app.slide.BarcodeDisplaySlideView
import app.slide.EditNameSlideView
import app.slide.NotifyDaysSlideView
import app.toast.ToastMessenger
import app.util2.HapticEffect
import app.util2.dipToPx
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.ui.slideview.ScanSlideView

object SlideCallbackLambda {

    fun handle(
        fragment: AddObjFragment,
        context: Context,
        displaySlideView: BarcodeDisplaySlideView
    ): (ScanSlideView, String) -> Unit = { slideView, barcode ->
        if (app.image2.StringUtils.isValidBarcode(barcode)) {
            val effect = HapticEffect.IMPACT_HEAVY
            val vibrator = context.getSystemService("vibrator") as Vibrator
            // Devices with amplitude control play the timings with amplitudes, others the fallback
            // on/off timings; repeat index -1 plays the waveform once.
            val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
            } else {
                VibrationEffect.createWaveform(effect.fallbackTimings, -1)
            }
            vibrator.vibrate(vibrationEffect)
            slideView.slideIn()

            fragment.getLoadingDialog(context)?.show2() // 显示加载中
            ShopApi.instance.findGoodsByBarcode(
                barcode,
                TaskResultCallback(fragment, context, barcode, displaySlideView)
            )
        }
    }

    fun handle(
        categoryFragment: GoodsCategoryFragment,
        adapter: GoodsCategoryAdapter,
        activity: BaseActivity<*>
    ): (String, EditNameSlideView) -> Unit = { newName, slideView ->
        categoryFragment.getLoadingDialog(activity)?.show2()
        ShopApi.instance.request(
            "/goods/category/add",
            RequestParams.buildParams(arrayOf("name", newName), true),
            TaskResultCallback(adapter, slideView, categoryFragment, activity)
        )
    }

    fun handle(
        fragment: NotificationAndSoundFragment,
        bean: NotificationBean,
        context: Context
    ): (String, NotifyDaysSlideView) -> Unit = { newDays, slideView ->
        fragment.summaryText = newDays
        ShopApi.instance.updateNotification(bean.id, days = newDays)
        NotificationSoundCallback.updateSelectedLabel(fragment, context)
        slideView.onDismiss()
    }

    fun handle(
        unitFragment: UnitFragment,
        unitAdapter: SkuUnitAdapter,
        oldUnit: String
    ): (String, EditNameSlideView) -> Unit = { newUnit, slideView ->
        when {
            // An unchanged name just closes the panel, with no list update.
            oldUnit == newUnit -> {
                slideView.slideIn()
            }

            // A name already in the list keeps the panel open and shows the category_exist message
            // in actionText.
            unitAdapter.items.indexOfFirst { it == newUnit } != -1 -> {
                val errorMsg = getLocalizedString(R.string.category_exist)
                val show = errorMsg.isNotEmpty()
                slideView.getBinding().actionText.text = errorMsg
                // The hint animates only when its shown state flips. Example: the first duplicate
                // sets lastHintShown true and fades the text in from 5dp above, and a second
                // duplicate only replaces the text.
                if (show != slideView.lastHintShown) {
                    slideView.lastHintShown = show
                    if (show) {
                        slideView.getBinding().actionText.apply {
                            translationY = -dipToPx(slideView.context, 5f)
                            alpha = 0f
                            animate()
                                .alpha(1f)
                                .translationY(0f)
                                .setDuration(200L)
                                .setInterpolator(AnimationInterpolators.standard)
                                .start()
                        }
                    } else {
                        // An empty localized message counts as hidden, so the text fades out
                        // upward.
                        slideView.getBinding().actionText.animate()
                            .alpha(0f)
                            .translationY(-dipToPx(slideView.context, 5f))
                            .setDuration(200)
                            .setInterpolator(AnimationInterpolators.standard)
                            .start()
                    }
                }
            }

            else -> {
                val list = unitAdapter.items
                // Renames in place at oldUnit's index, and selectedSku follows the renamed unit.
                // If oldUnit isn't found, the panel stays open, yet onUnitsChanged still runs.
                val sIndex = list.indexOfFirst { it == oldUnit }
                if (sIndex != -1) {
                    list[sIndex] = newUnit
                    if (unitAdapter.selectedSku == oldUnit) {
                        unitAdapter.run { selectedSku = newUnit }
                    }
                    unitAdapter.notifyItemChanged(sIndex)
                    slideView.slideIn()
                }
                UnitFragment.onUnitsChanged(unitFragment)
            }
        }
    }

    fun handle(
        fragment: UserInfoFragment,
        userInfoFragment: UserInfoFragment,
        context: Context
    ): (String, Boolean) -> Unit = { avatar, isChanged ->
        if (!avatar.isBlank() && isChanged) {
            ShopApi.instance.request(
                "/user/update/avatar",
                RequestParams.buildParams(arrayOf("avatar", avatar), true),
                TaskResultCallback(fragment, avatar, userInfoFragment, context)
            )
        } else {
            fragment.baseActivity?.dialog?.dismiss2()
            ToastMessenger.getInstance().showText(getLocalizedString(R.string.no_changes))
        }
    }
}

/** Closes the unit-name slide view (it slides back in). */
private fun SlidePanel<*>.slideIn() = onDismiss()
