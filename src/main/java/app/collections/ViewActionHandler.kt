/*
 * Runs one of many small UI and callback actions, picked by the integer caseIndex fixed at
 * construction, against the object held in target and sometimes the argument passed to invoke.
 * Each branch casts target, and o where it is used, to the type that index expects, then acts on
 * it: closing a screen, binding text into a view, cropping and saving an image, resuming a
 * continuation, shaking and vibrating on a blocked confirm, or sending a stock update. Most
 * branches return Unit; cases 0, 15, 16 and 19 return a string, a factory result or a Boolean. The
 * class keeps no state of its own, but cases 23, 24 and 27 increment counters on their targets
 * across calls.
 */
package app.collections

import anim.AnimationInterpolators
import app.coroutine.ContinuationHandle
import app.feedback.DisplayGoodsInfoData
import app.slide.EditNameSlideView
import app.slide.EditNameWithColorDialog
import app.slide.NotificationPermissionSlideView
import app.slide.RedeemCodeSlideView
import app.slide.RefreshAction
import app.slide.SearchTagFilterSlideView
import app.slide.StockpileSlideView
import app.slide.TimeSelectSlideView
import app.slide.activity
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.DispatchRunnable
import app.api.ShopApi
import com.telbevo.remember.app.RememberApplication as ContextProvider
import app.util.MathUtils
import app.image2.RequestParams
import app.image2.StringUtils
import app.util2.*
import util.ResUtils
import app.work.TaskHandle
import ui.dialog.LoadingDialog
import model.ImageSaveCallback
import com.telbevo.remember.databinding.BarcodeInputSlideViewBinding
import com.telbevo.remember.databinding.CropImageFragmentBinding
import com.telbevo.remember.databinding.EditNameSlideViewBinding
import com.telbevo.remember.databinding.EditNameWithColorSlideViewBinding
import com.telbevo.remember.databinding.NotificationTimeSelectSlideViewBinding
import com.telbevo.remember.databinding.RedeemCodeSlideViewBinding
import com.telbevo.remember.databinding.UserFeatureItemBinding
import com.telbevo.remember.databinding.WebFragmentBinding
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.AboutFragment
import com.telbevo.remember.ui.fragment.AgreementFragment
import com.telbevo.remember.ui.fragment.BindWechatGzhFragment
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.DeleteAccountFragment
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.WebFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import com.umeng.message.PushAgent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.view.View
import android.widget.TextView
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback; [caseIndex] selects which action runs against [target].
 */
class ViewActionHandler(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Wraps a zero-argument function as case 15, so invoking runs the function and returns its
     * result while ignoring the argument.
     */
    constructor(factory: () -> Any?) : this(factory, 15)

    /**
     * Needed because target is cast to erased function types in cases 15, 16, 23 and 28, which the
     * runtime cannot check beyond the function arity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        // The cast in each branch is the only type check, so a target of the wrong type for its
        // index throws ClassCastException at call time. An index that no branch lists falls
        // through to the final else branch and is treated as a StockpileSlideView.
        return when (caseIndex) {
            // Element text for a collection's string form, guarding against self-reference.
            0 -> {
                // When o is null, the Any?.toString() extension yields the text "null" rather than
                // throwing.
                if (o === target) "(this Collection)" else o.toString()
            }
            1 -> {
                // Releases the task handle; the argument is ignored.
                val handle = target as TaskHandle
                handle.release()
                unit
            }
            2 -> {
                // Cases 2, 3, 4, 6, 7, 10, 11 and 12 all do the same thing for different
                // fragments: they forward a back press to the host activity. If the fragment has
                // no activity, for example after it is detached, nothing happens.
                val fragment = target as AboutFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            3 -> {
                val fragment = target as AgreementFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            4 -> {
                val fragment = target as BindWechatGzhFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            // Crops the bitmap region under the crop box and saves it on a background thread.
            5 -> {
                val fragment = target as CropImageFragment
                // The binding has to be cast because the fragment exposes it through a general
                // type.
                val dataBinding = fragment.binding as CropImageFragmentBinding
                val drawable = dataBinding.pinchImage.matrixDrawable
                // Only a bitmap-backed drawable can be cropped; any other drawable makes this
                // branch do nothing and return Unit.
                if (drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    // Gives the rectangle the image occupies on screen after pinch scaling and
                    // panning, in the same coordinates as the crop box.
                    val drawRectF = dataBinding.pinchImage.getImageRect(null)
                    val cropBox = dataBinding.cropCube
                    val rectF = cropBox.pointRectF
                    // The scale is displayed pixels per bitmap pixel. For example, a 1000 px wide
                    // bitmap drawn 500 px wide gives scaleX 0.5, so a crop edge 100 px right of
                    // the image's left edge maps to bitmap x 200.
                    val scaleX = (drawRectF.right - drawRectF.left) / bitmap.width
                    val scaleY = (drawRectF.bottom - drawRectF.top) / bitmap.height
                    val left = drawRectF.left
                    val leftTop = drawRectF.top
                    // Each crop box edge is converted to bitmap coordinates by subtracting the
                    // image's on-screen origin and dividing by the scale.
                    val mDrawableL = (rectF.left - left) / scaleX
                    val mDrawableT = (rectF.top - leftTop) / scaleY
                    val mDrawableR = (rectF.right - left) / scaleX
                    val mDrawableB = (rectF.bottom - leftTop) / scaleY
                    // Each edge is bounded by MathUtils.clamp against the bitmap's size. Width and
                    // height are then the differences between the clamped far edges and the
                    // clamped near edges.
                    val x = MathUtils.clamp(mDrawableL.toInt(), bitmap.width)
                    val y = MathUtils.clamp(mDrawableT.toInt(), bitmap.height)
                    val width = MathUtils.clamp(mDrawableR.toInt(), bitmap.width) - x
                    val height = MathUtils.clamp(mDrawableB.toInt(), bitmap.height) - y
                    // Bitmap.createBitmap throws IllegalArgumentException if width or height is
                    // not positive or the region leaves the source bitmap.
                    val croppedBitmap = Bitmap.createBitmap(bitmap, x, y, width, height)
                    // pushService carries the destination for the cropped image. When it is null,
                    // the crop is computed but nothing is saved and the screen stays open.
                    val pushAgent = fragment.pushService
                    if (pushAgent != null) {
                        when (pushAgent.kind) {
                            4 -> {
                                // Kind 4 pops the crop screen first. It then writes the crop as a
                                // PNG named by the current millisecond timestamp under
                                // cache/cropped_images and reports the result to the preview
                                // fragment together with the image key.
                                val f = pushAgent.I1iii as CropImageFragment
                                val dashActivity2 = f.baseActivity
                                dashActivity2?.popFragment(CropImageFragment::class.java)
                                val context1 = ContextProvider.instance.applicationContext
                                val targetImage = File(context1.cacheDir, "cropped_images")
                                // mkdirs returns false when the directory already exists, which is
                                // harmless here because the file is created inside it either way.
                                targetImage.mkdirs()
                                val fileName = "${System.currentTimeMillis()}.png"
                                val imageFile = File(targetImage, fileName)
                                val imageKey = pushAgent.liiilil_2 as String
                                val previewFragment = pushAgent.IlilIIi1 as PreviewImagesFragment
                                val callback = ImageSaveCallback(previewFragment, imageFile, imageKey, 2)
                                val runnable = DispatchRunnable(imageFile, croppedBitmap, callback)
                                // Writing the bitmap runs on a new thread so the main thread is
                                // not blocked by file I/O.
                                val thread = Thread(runnable)
                                thread.start()
                            }
                            else -> {
                                // Every other kind derives the output name from the source file.
                                // For example, IMG_1.jpg becomes IMG_1_cropped.jpg in the
                                // take_photo_in_app cache directory, so cropping the same source
                                // again targets the same file.
                                val context1 = pushAgent.I1iii as SelectImageSlideView
                                val contentPane = context1.activity.cacheDir
                                val targetImage2 = File(contentPane, "take_photo_in_app")
                                targetImage2.mkdirs()
                                val sourceFile = pushAgent.IlilIIi1 as File
                                val idString = sourceFile.nameWithoutExtension + "_cropped.jpg"
                                val imageFile2 = File(targetImage2, idString)
                                val slideView = pushAgent.liiilil_2 as SelectImageSlideView
                                val callback2 = ImageSaveCallback(context1, imageFile2, slideView, 3)
                                val runnable2 = DispatchRunnable(imageFile2, croppedBitmap, callback2)
                                val thread2 = Thread(runnable2)
                                thread2.start()
                            }
                        }
                    }
                }
                unit
            }
            6 -> {
                val fragment = target as DeleteAccountFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            7 -> {
                val fragment = target as MyFeedbackFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            8 -> {
                // Case 8 shows the notification's name in the TextView passed as the argument.
                val label = o as TextView
                val bean = target as NotificationBean
                label.text = bean.name
                unit
            }
            9 -> {
                val pairTarget = o as TextView
                // Case 9 puts the same Editable into the view as both its text and its hint.
                val base0 = target as Editable
                val text = base0
                pairTarget.text = text
                val hint = base0
                pairTarget.hint = hint
                unit
            }
            10 -> {
                val fragment = target as ReplyFeedbackFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            11 -> {
                val fragment = target as ShoppingListFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            12 -> {
                val fragment = target as UnitFragment
                val activity = fragment.baseActivity
                activity?.onBackPressed()
                unit
            }
            // Unread feedback badge: label text plus fade visibility of the dot and label.
            13 -> {
                // The subtitle text comes from a localized format string filled with the unread
                // count.
                val feedbackRedDotBean = o as FeedbackRedDotBean
                val targetBinding14 = target as UserFeatureItemBinding
                val redDotLabel = targetBinding14.subtitle
                val avatar = targetBinding14.avatar
                redDotLabel.setText(
                    String.format(
                        ResUtils.getLocalizedString(2131821190),
                        feedbackRedDotBean.unreadFeedbackCount
                    )
                )
                // The dot fades in only for a positive count, so a count of 0 hides it.
                ViewUtils2.setFadeVisible(avatar, feedbackRedDotBean.unreadFeedbackCount > 0, 0)
                // The label copies the avatar's visibility as read straight after the previous
                // call. The two stay in step only if that call updates the visibility at once.
                ViewUtils2.setFadeVisible(redDotLabel, avatar.visibility == View.VISIBLE, 0)
                unit
            }
            // Back navigates inside the web view first, then leaves the screen.
            14 -> {
                val webFragment = target as WebFragment
                // canGoBack is checked first so that back steps through the web history before it
                // closes the fragment.
                val binding14 = webFragment.binding as WebFragmentBinding
                if (binding14.webView.canGoBack()) {
                    binding14.webView.goBack()
                } else {
                    val dashActivity = webFragment.baseActivity
                    dashActivity?.onBackPressed()
                }
                unit
            }
            15 -> {
                // Case 15 is the branch the secondary constructor selects; it returns whatever the
                // stored factory returns.
                val factory = target as () -> Any?
                factory()
            }
            16 -> {
                // Case 16 adapts a two-argument (index, value) predicate to the IndexedValue
                // elements that withIndex produces, and returns the predicate's Boolean.
                val entry = o as IndexedValue<*>
                val predicate = target as (Int?, Any?) -> Boolean
                predicate(entry.index, entry.value)
            }
            17 -> {
                // Case 17 resumes the held continuation successfully with Unit, ignoring the
                // argument.
                val ctx = target as ContinuationHandle
                ctx.resumeWith(Result.success(Unit))
                unit
            }
            18 -> {
                // Case 18 tells the adapter's listener, if one is set, that an image load has
                // started; with no listener it does nothing.
                val imageLoadListener = (target as AddImageAdapter).clipImageListener
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoadStart()
                }
                unit
            }
            19 -> {
                // Case 19 is an id match: it returns true only when the Long argument equals this
                // goods item's id.
                val arg2 = o as Long
                val goodsInfoData = target as DisplayGoodsInfoData
                val id = goodsInfoData.id
                arg2 == id
            }
            // Result is ignored.
            20 -> {
                unit
            }
            // Opens this app's system settings page.
            21 -> {
                // The package URI, built as package:<this app's name>, aims the settings screen at
                // this app only. The intent is started from the adapter's activity.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val packageName = ContextProvider.instance.packageName
                intent.setData(Uri.fromParts("package", packageName, null))
                val activity = (target as ImagePickerAdapter).activity
                activity.startActivity(intent)
                unit
            }
            23 -> {
                // Cases 23, 24 and 27 share one pattern. When the hint flag is false, the entered
                // value is confirmed through the callback. Otherwise the action view shakes and
                // the phone vibrates: softly for early attempts, heavily once the counter exceeds
                // 5. Starting from 0, the first six blocked presses are soft and raise the counter
                // to 6, and every later press is heavy.
                val editNameSlideView = target as EditNameSlideView
                // Only an explicit false confirms the value; true, or null if the flag allows
                // null, falls to the shake branches.
                if (editNameSlideView.lastHintShown == false) {
                    val binding = editNameSlideView.getBinding() as EditNameSlideViewBinding
                    // The name is trimmed before it reaches the callback, which receives the name
                    // and the slide view.
                    val name = binding.inputEdit.getText().toString().trim()
                    (editNameSlideView.onEditedCallback as (Any?, Any?) -> Any?).invoke(name, editNameSlideView)
                } else if (editNameSlideView.selectedColor > 5) {
                    val binding = editNameSlideView.getBinding() as EditNameSlideViewBinding
                    ViewUtils3.shakeHeavy(binding.actionText)
                    val context = editNameSlideView.getContext()
                    val effect = HapticEffect.IMPACT_HEAVY
                    // The string "vibrator" is the key behind Context.VIBRATOR_SERVICE. Devices
                    // with amplitude control play timed amplitudes, and the others play the
                    // fallback timings. A repeat index of -1 plays the waveform once.
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibration = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibration)
                } else {
                    val binding = editNameSlideView.getBinding() as EditNameSlideViewBinding
                    ViewUtils3.shakeLight(binding.actionText)
                    val context = editNameSlideView.getContext()
                    val effect = HapticEffect.IMPACT_SOFT
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibration = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibration)
                    // The counter increases only on the soft path, so once it passes 5 every later
                    // blocked press stays heavy.
                    editNameSlideView.selectedColor += 1
                }
                unit
            }
            24 -> {
                val editNameDialog = target as EditNameWithColorDialog
                if (editNameDialog.hintVisible == false) {
                    val binding = editNameDialog.getBinding() as EditNameWithColorSlideViewBinding
                    // Unlike case 23, the text here is passed untrimmed, along with the currently
                    // selected color and the dialog.
                    val text = binding.nameInput.getText().toString()
                    editNameDialog.onEditedCallback.invoke(text, editNameDialog.selectedColor, editNameDialog)
                } else if (editNameDialog.counter > 5) {
                    val binding = editNameDialog.getBinding() as EditNameWithColorSlideViewBinding
                    ViewUtils3.shakeHeavy(binding.actionText)
                    val context = editNameDialog.getContext()
                    val effect = HapticEffect.IMPACT_HEAVY
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibration = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibration)
                } else {
                    val binding = editNameDialog.getBinding() as EditNameWithColorSlideViewBinding
                    ViewUtils3.shakeLight(binding.actionText)
                    val context = editNameDialog.getContext()
                    val effect = HapticEffect.IMPACT_SOFT
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibration = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibration)
                    // This increment is what eventually moves the dialog from soft to heavy
                    // feedback after six blocked presses.
                    editNameDialog.counter += 1
                }
                unit
            }
            25 -> {
                val activity = (target as NotificationPermissionSlideView).activity
                // Asks the push SDK instance bound to this activity to open the notification
                // settings.
                val index = PushAgent.getInstance(activity)
                index.openNotificationSettings()
                unit
            }
            // Minutes wheel counts in steps of ten; callback only fires on a change.
            26 -> {
                val timeSelectSlide = target as TimeSelectSlideView
                // The slide is dismissed before the wheels are read, so the callback fires after
                // closing has begun.
                timeSelectSlide.onDismiss()
                val binding = timeSelectSlide.binding
                val hour = binding.loopView1.getSelectedItem()
                // The minute wheel's selected index is multiplied by ten. For example, index 3
                // gives 30, so with an initial 8:30, choosing hour 8 and index 3 skips the
                // callback.
                val minute = binding.loopView2.getSelectedItem() * 10
                if (hour != timeSelectSlide.initHour || minute != timeSelectSlide.initMinute) {
                    timeSelectSlide.onTimeChangedCallback.invoke(hour, minute)
                }
                unit
            }
            27 -> {
                // Case 27 follows the confirm-or-shake pattern of case 23, shaking the submit
                // button instead. The code text is passed to the callback untrimmed, together with
                // the slide.
                val redeemCodeSlide = target as RedeemCodeSlideView
                if (redeemCodeSlide.lastVisible == false) {
                    val binding = redeemCodeSlide.getBinding() as RedeemCodeSlideViewBinding
                    redeemCodeSlide.onConfirmCallback.invoke(
                        binding.codeInput.getText().toString(),
                        redeemCodeSlide
                    )
                } else if (redeemCodeSlide.mode > 5) {
                    val binding = redeemCodeSlide.getBinding() as RedeemCodeSlideViewBinding
                    ViewUtils3.shakeHeavy(binding.submitButton)
                    val context = redeemCodeSlide.getContext()
                    val effect = HapticEffect.IMPACT_HEAVY
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibration = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibration)
                } else {
                    val binding = redeemCodeSlide.getBinding() as RedeemCodeSlideViewBinding
                    ViewUtils3.shakeLight(binding.submitButton)
                    val context = redeemCodeSlide.getContext()
                    val effect = HapticEffect.IMPACT_SOFT
                    val vibrator = context.getSystemService("vibrator") as Vibrator
                    val vibration = if (vibrator.hasAmplitudeControl()) {
                        VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
                    } else {
                        VibrationEffect.createWaveform(effect.fallbackTimings, -1)
                    }
                    vibrator.vibrate(vibration)
                    // Raising mode past 5 switches later blocked submits to heavy feedback.
                    redeemCodeSlide.mode += 1
                }
                unit
            }
            28 -> {
                // The selected tag ids go to the save action before the slide is dismissed.
                val searchTagFilterSlide = target as SearchTagFilterSlideView
                (searchTagFilterSlide.saveTagFilterAction as (Any?) -> Any?).invoke(
                    searchTagFilterSlide.selectedTagIds
                )
                searchTagFilterSlide.dismiss()
                unit
            }
            // Sends the stock count update for the goods item while a loading dialog shows.
            else -> {
                val stockpileSlide = target as StockpileSlideView
                // The loading dialog is shown before the request and handed to the response
                // handler together with the slide.
                val dialog = LoadingDialog(stockpileSlide.context)
                dialog.show2()
                val shopApi = ShopApi.instance
                val type = stockpileSlide.historyAction.action
                val adjustCount = stockpileSlide.adjustCount
                // Parameters are built from an array of alternating keys and values: goodsId,
                // itemId, type taken from the history action, and count taken from adjustCount.
                shopApi.request(
                    "/goods/item/update",
                    RequestParams.buildParams(
                        arrayOf<Any?>(
                            "goodsId", stockpileSlide.goodsId,
                            "itemId", stockpileSlide.itemId,
                            "type", type,
                            "count", adjustCount
                        ),
                        true
                    ),
                    ApiResponseHandler(stockpileSlide, dialog)
                )
                unit
            }
        }
    }
}
