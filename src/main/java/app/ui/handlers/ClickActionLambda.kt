/*
 * Routes clicks, dialog confirmations and list selections from several screens through a single
 * callable object. The object holds a case number and three captured values. Each call passes one
 * runtime argument, and the case number picks the private handler that reads all four. Most
 * handlers cast the captured values back to the types they expect, then open a dialog, send a
 * request, or refresh adapter rows. Some handlers create new instances of this class for a later
 * step, as the delete-confirmation flow does from case 3 to case 2. The only state shared between
 * calls is what those captured objects hold.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.view.children
import anim.AnimationInterpolators as Interpolators
import animator.AnimatorCallback
import bus.EventDispatcher
import com.telbevo.remember.databinding.HistoryFragmentBinding
import com.telbevo.remember.databinding.ScanResultFragmentBinding
import com.telbevo.remember.databinding.SelectImageItemBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.net.data.NotificationListBean
import com.telbevo.remember.net.data.RechargeBean
import com.telbevo.remember.net.data.WechatNativeOrderBean
import com.telbevo.remember.ui.adapter.HistoryAdapter
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.adapter.SPMemberGoodsAdapter
import com.telbevo.remember.ui.adapter.SelectionNotificationAdapter
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.ScanResultFragment
import com.telbevo.remember.ui.fragment.SelectNotificationFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.widget.SlideItemViewGroup
import app.api.ShopApi
import core.AppConfig
import app.image2.RequestParams
import app.toast.ToastMessenger as Toaster
import ui.dialog.QrCodeDialog
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog as MessageDialog
import ui.dialog.NotificationTypesDialog
import event.ToastEvent
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import app.feedback.ImageItem
import picker.PreviewActionListener
import picker.PreviewReadyAction
import picker.images
import app.preview.PreviewMode
import app.slide.EditNameSlideView as InputPopup
import app.slide.StockpileSlideView as ItemUsePopup
import util.HapticType
import util.Prefs
import util.ResUtils

class ClickActionLambda : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Chooses the handler in invoke. Values 0 to 15 map to their own handlers, and any other value
     * runs handle_16.
     */
    @JvmField
    val caseIndex: Int

    /**
     * These three fields are fixed when the object is built and passed unchanged to every handler.
     * Each handler decides what type they must be, so a wrong combination fails with a
     * ClassCastException on the first call.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val extra: Any?

    constructor(owner: Any?, payload: Context?, extra: Any?, caseIndex: Int) : super(1) {
        // Both constructors store the same three values, but in a different parameter order. In
        // this one, payload comes second and must be a Context. Kotlin picks this constructor
        // whenever the second argument is typed as a Context.
        this.caseIndex = caseIndex
        this.owner = owner
        this.payload = payload
        this.extra = extra
    }

    /**
     * Here extra is the second argument and payload the third. A caller that mixes up the two
     * constructors swaps what the handlers receive as payload and extra.
     */
    constructor(owner: Any?, extra: Any?, payload: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.extra = extra
        this.payload = payload
    }

    /**
     * Handlers return Unit, so a caller gets nothing back. The argument p is whatever the caller
     * supplies, such as a clicked View, a dialog or a Boolean.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> handle_0(owner, payload, extra, p)
            1 -> handle_1(owner, payload, extra, p)
            2 -> handle_2(owner, payload, extra, p)
            3 -> handle_3(owner, payload, extra, p)
            4 -> handle_4(owner, payload, extra, p)
            5 -> handle_5(owner, payload, extra, p)
            6 -> handle_6(owner, payload, extra, p)
            7 -> handle_7(owner, payload, extra, p)
            8 -> handle_8(owner, payload, extra, p)
            9 -> handle_9(owner, payload, extra, p)
            10 -> handle_10(owner, payload, extra, p)
            11 -> handle_11(owner, payload, extra, p)
            12 -> handle_12(owner, payload, extra, p)
            13 -> handle_13(owner, payload, extra, p)
            14 -> handle_14(owner, payload, extra, p)
            15 -> handle_15(owner, payload, extra, p)
            else -> handle_16(owner, payload, extra, p)
        }
    }

    // Heavy impact vibration, falling back to plain timings without amplitude control.
    private fun haptic(context: Context) {
        val type = HapticType.IMPACT_HEAVY
        // The cast assumes the vibrator service exists. A repeat index of -1 plays the waveform
        // once without looping.
        val vibrator = context.getSystemService("vibrator") as Vibrator
        val effect = if (vibrator.hasAmplitudeControl()) {
            VibrationEffect.createWaveform(type.timings, type.amplitudes, -1)
        } else {
            VibrationEffect.createWaveform(type.fallbackTimings, -1)
        }
        vibrator.vibrate(effect)
    }

    private fun handle_0(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val fragment = owner as HistoryActionFragment
        val view = p as View
        val binder = fragment.binding as HistoryFragmentBinding
        // If the list has no HistoryAdapter, the cast yields null and the whole handler does
        // nothing.
        val adapter = binder.historyList.adapter as? HistoryAdapter
        adapter?.let {
            it.invertColors = !it.invertColors
            val newColor = it.invertColors
            // Passing a payload asks the adapter for a partial rebind of every row instead of a
            // full redraw.
            it.notifyItemRangeChanged(0, it.itemCount, 2)
            @Suppress("UNCHECKED_CAST")
            val rotateHolder = extra as Ref.ObjectRef<ValueAnimator?>
            // The ObjectRef is shared across clicks, so any running rotation is cancelled before a
            // new one starts on the same view.
            rotateHolder.element?.cancel()
            // Starting from the rotation modulo 360 keeps the start value small. For example, a
            // view left at 1800 starts again at 0.
            val start = view.rotationY % 360f
            // nextInt(0, 100) returns 0 to 99. Values 11 to 99 pass the test, so 89 of 100 clicks
            // spin to 1800 degrees (five turns) and the rest to 360.
            val end = if (Random.nextInt(0, 100) > 10) 360f + 1440f else 360f
            val rotateAnimator = ValueAnimator.ofFloat(start, end).apply {
                duration = 450
                interpolator = Interpolators.standard
                addUpdateListener(
                    RotationUpdateListener(
                        fragment, Ref.BooleanRef(), newColor,
                        0
                    )
                )
                addListener(AnimatorCallback(2, rotateHolder, rotateHolder))
            }
            rotateHolder.element = rotateAnimator
            rotateAnimator.start()
            // The new flag is saved under "history_color_gr" before the haptic pulse and the
            // toast.
            Prefs.put(payload as Context, "history_color_gr", it.invertColors)
            haptic(payload)
            Toaster.getInstance().showText(ResUtils.getString(2131821110))
        }
        return Unit
    }

    private fun handle_1(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val fragment = owner as ItemDetailFragment
        fragment.baseActivity?.let { context ->
            val item = extra as GoodsItemData
            val record = item.openRecord
            // Adds the usedCount of every open record. An empty list gives 0.
            val totalUsed = record.fold(0) { acc, record -> acc + record.usedCount }
            val goodsId = fragment.goodsId
            val itemId = fragment.itemId
            // Remaining equals total minus used minus what is opened but not yet used. For
            // example, count 10, usedCount 3, openCount 4 and records using 1 and 2 give 10 - 3 -
            // (4 - 3) = 6.
            val remaining = item.count - item.usedCount - (item.openCount - totalUsed)
            val isObjActive = (payload as ItemDetailBean).enableOpen == 1
            val dialog = ItemUsePopup(context, goodsId, itemId, remaining, isObjActive)
            // The popup is stored on the fragment before it is shown, and a dismiss listener is
            // attached first, so the fragment can act when the popup closes.
            fragment.keyboardTarget = dialog
            dialog.addDismissListener(ItemDetailLambda(fragment, 0))
            dialog.show()
        }
        return Unit
    }

    private fun handle_2(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        // Case 2 runs when the confirm button of the dialog built in handle_3 is pressed, so p is
        // that dialog.
        val dialog = p as MessageDialog
        dialog.dismiss()
        val context = payload as Context
        val fragment = owner as ItemDetailFragment
        val loader = fragment.getLoadingDialog(context)
        loader?.show2()
        ShopApi.instance.request(
            "/goods/item/delete-open-rcd",
            RequestParams.buildParams(
                arrayOf<Any?>(
                    "goodsId", fragment.goodsId,
                    "itemId", fragment.itemId,
                    "openId", (extra as ArrayList<*>).joinToString(",")
                ),
                true
            ),
            ApiResponseHandler(fragment, context)
        )
        return Unit
    }

    private fun handle_3(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val adapter = owner as OpenRecordAdapter
        // Copies the selection now, so later changes to the adapter's set do not change which ids
        // are deleted.
        val ids = ArrayList(adapter.selectedRecords)
        val count = ids.size
        // One record gets a singular title. Any other count, including 0, is formatted into the
        // plural text.
        val title = if (count == 1)
            ResUtils.getString(2131820744)
        else
            String.format(ResUtils.getString(2131820741), count)
        val msg = ResUtils.getString(if (count == 1) 2131820698 else 2131820697)
        val context = payload as Context
        MessageDialog(
            context,
            ButtonStyle.DOUBLE,
            null,
            title,
            msg,
            0,
            ResUtils.getString(2131820642),
            { it.dismiss() },
            ResUtils.getString(2131820727),
            ClickActionLambda(extra as ItemDetailFragment, context, ids, 2)
        ).show()
        return Unit
    }

    private fun handle_4(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val bean = owner as ItemDetailBean
        MessageDialog(
            payload as Context,
            ButtonStyle.DOUBLE,
            bean.images.firstOrNull() as String?,
            ResUtils.getString(2131820738),
            ResUtils.getString(if (bean.enableOpen == 1) 2131820695 else 2131820694),
            0,
            ResUtils.getString(2131820642),
            { it.dismiss() },
            ResUtils.getString(2131820727),
            ItemDetailClickListener(extra as ItemDetailFragment, 2)
        ).show()
        return Unit
    }

    private fun handle_5(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val dialog = p as MessageDialog
        val fragment = owner as GoodsCategoryFragment
        // The loading dialog is shown before the request, and the confirm dialog is closed only
        // after the request call returns.
        fragment.getLoadingDialog(fragment.getContext())?.show2()
        ShopApi.instance.request(
            "/goods/multi/category",
            RequestParams.buildParams(
                arrayOf<Any?>(
                    "goodsIds", (extra as MainFragment).selectedItems.keys.joinToString(","),
                    "cid", (payload as GoodsCategoryData?)?.id
                ),
                true
            ),
            ApiResponseHandler(fragment, extra)
        )
        dialog.dismiss()
        return Unit
    }

    private fun handle_6(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val dialog = p as MessageDialog
        val fragment = owner as GoodsTagFragment
        fragment.getLoadingDialog(fragment.getContext())?.show2()
        @Suppress("UNCHECKED_CAST")
        ShopApi.instance.request(
            "/goods/multi/tag",
            RequestParams.buildParams(
                arrayOf<Any?>(
                    "goodsIds", (extra as MainFragment).selectedItems.keys.joinToString(","),
                    "tag", (payload as ArrayList<GoodsTagData>).mapNotNull { it.id }.joinToString(",")
                ),
                true
            ),
            ApiResponseHandler(fragment, extra)
        )
        dialog.dismiss()
        return Unit
    }

    private fun handle_7(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val dialog = p as MessageDialog
        val fragment = owner as SelectNotificationFragment
        fragment.getLoadingDialog(fragment.getContext())?.show2()
        ShopApi.instance.request(
            "/goods/multi/notification",
            RequestParams.buildParams(
                arrayOf<Any?>(
                    "goodsIds", (extra as MainFragment).selectedItems.keys.joinToString(","),
                    "nid", (payload as NotificationBean).id
                ),
                true
            ),
            ApiResponseHandler(fragment, extra)
        )
        dialog.dismiss()
        return Unit
    }

    private fun handle_8(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        // Ask the server about the order before dismissing the dialog that showed its QR code.
        MemberRechargeFragment.checkOrder(owner as MemberRechargeFragment, (extra as WechatNativeOrderBean).orderId ?: "")
        (payload as QrCodeDialog).dismiss()
        return Unit
    }

    private fun handle_9(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val activity = owner as BaseActivity<*>
        val fragment = extra as NotificationAndSoundFragment
        // The three current values are read from the fragment when the dialog opens, not when the
        // dialog is confirmed.
        val vibrationOn = fragment.keyboardVisible
        val soundOn = fragment.smsEnabledFlag
        val soundIndex = fragment.listLayoutState
        val item = payload as NotificationBean
        NotificationTypesDialog(
            activity,
            p as Boolean,
            vibrationOn,
            soundOn,
            soundIndex,
            NotificationEditListener(fragment, item, 2)
        ).show()
        return Unit
    }

    private fun handle_10(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val context = payload as Context
        val loader = (owner as NotificationAndSoundFragment).getLoadingDialog(context)
        loader?.show2()
        // Picks the first numbered default name that no existing notification uses.
        var name = ""
        var index = 1
        do {
            val candidate = String.format(ResUtils.getString(2131820720), index)
            // If the list is null, firstOrNull returns null, so the first candidate is used. If
            // candidates for 1 and 2 already exist, the loop stops at 3.
            val exists = (extra as NotificationListBean).list?.firstOrNull { it.name == candidate }
            if (exists == null) name = candidate
            index++
        } while (name.isBlank())
        ShopApi.instance.request(
            "/notification/add",
            RequestParams.buildParams(arrayOf<Any?>("name", name), true),
            NotificationSoundCallback(owner, context, 0)
        )
        return Unit
    }

    private fun handle_11(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val context = payload as Context
        val fragment = owner as ScanResultFragment
        val loader = fragment.getLoadingDialog(context)
        loader?.show2()
        val tags = (fragment.binding as ScanResultFragmentBinding)
            .screenLocation
            .children
            .filter(ChildViewSelector.checked)
            .map(ChildViewSelector.label)
            .joinToString(",")
        // A null barcode is sent as an empty string.
        val barcode = (extra as String?) ?: ""
        ShopApi.instance.request(
            "/feedback/barcode",
            RequestParams.buildParams(
                arrayOf<Any?>(
                    "barcode", barcode,
                    "fast_problem", tags,
                    "content", (fragment.binding as ScanResultFragmentBinding).codeInput.text.toString()
                ),
                true
            ),
            ApiResponseHandler(fragment, context)
        )
        return Unit
    }

    private fun handle_12(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        (owner as SkuUnitAdapter)
        val checked = p as Boolean
        // The limit only applies when p is false. Adding is refused once the item count reaches
        // the configured maximum, and a toast event is sent instead.
        if (!checked && owner.items.size >= AppConfig.maxUnitCount) {
            EventDispatcher.instance().dispatch(ToastEvent(ResUtils.getString(2131821235)))
        } else {
            // Any slide row that is open is closed before the input popup appears.
            SlideItemViewGroup.openedItem?.close()
            val title = ResUtils.getString(2131820995)
            val fragment = payload as UnitFragment
            // The popup starts with empty text, and the callback receives the adapter and the
            // fragment so it can act on the submitted name.
            val callback = UnitNameSubmitListener("", owner, payload, 2)
            val activity = extra as BaseActivity<*>
            val dialog = InputPopup(
                activity,
                title,
                "",
                callback
            )
            dialog.dismissListeners.add(
                UnitFragmentDismissListener(
                    fragment,
                    1
                )
            )
            // The fragment keeps the popup, and a dismiss listener on the fragment is added before
            // show.
            fragment.keyboardView = dialog
            dialog.show()
        }
        return Unit
    }

    private fun handle_13(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val adapter = owner as ImagePickerAdapter
        val file = extra as ImageItem
        // The cropped copy is shown when there is one, else the original path.
        val content = (file.croppedImagePath ?: file.path)
        // The thumbnail view of the tapped row is handed to the preview along with the path.
        val loader = ((payload as BaseViewBindingViewHolder).binding as SelectImageItemBinding).imageView
        val dialog = PreviewFactory.create(content, loader)
        dialog.transitionHost = PreviewActionListener(
            adapter,
            dialog,
            dialog
        )
        val totalMsg = ResUtils.getString(2131821092)
        // The title is formatted with the total number of images in the adapter, not the position
        // of the tapped one.
        dialog.setTitleText(String.format(totalMsg, *arrayOf(adapter.images.size)))
        // Matching uses equals. If the item is not in the list, idx stays -1, no on-shown action
        // is set, and the checkbox stays unchecked in selector mode.
        val idx = adapter.images.indexOfFirst { it == file }
        when (idx) {
            -1 -> {}
            else -> dialog.setOnShown(PreviewReadyAction(adapter, idx, dialog, 1))
        }
        val selected = idx != -1
        if (dialog.mode == PreviewMode.SELECTOR) dialog.isChecked = selected
        // The preview is attached to the adapter's activity as a fragment after all of its
        // settings are made.
        BaseActivity.attachFragment(adapter.activity, dialog)
        return Unit
    }

    private fun handle_14(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val item = owner as RechargeBean
        val adapter = extra as SPMemberGoodsAdapter
        // Tapping the already selected plan does nothing, with no refresh and no vibration.
        val equalsItem = item.sku == adapter.selectedBean?.sku
        if (!equalsItem) {
            // The index of the previous selection is found before updateSelectedBean replaces it.
            // After the update, the search would find the new item.
            val oldIndex = adapter.items.indexOfFirst { (it as RechargeBean).sku == adapter.selectedBean?.sku }
            adapter.updateSelectedBean(item)
            val animation = adapter.payloadKey
            // Only the old row and the tapped row are rebound, with a payload for a partial
            // update. When there was no previous selection, only the tapped row is rebound.
            if (oldIndex != -1) adapter.notifyItemChanged(oldIndex, animation)
            adapter.notifyItemChanged(
                (payload as BaseViewBindingViewHolder).bindingAdapterPosition,
                animation
            )
            haptic(adapter.context)
        }
        return Unit
    }

    private fun handle_15(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val adapter = owner as SelectionNotificationAdapter
        val item = extra as NotificationBean
        // Holds the row of the previous selection, or -1 when nothing was selected or the old id
        // is no longer in the list.
        val newIndex = if (adapter.selectedId != null) {
            val oldIndex = adapter.items.indexOfFirst { (it as NotificationBean).id == adapter.selectedId }
            adapter.selectedId = item.id
            oldIndex
        } else {
            adapter.selectedId = item.id
            -1
        }
        // The host is told about the click before the rows are refreshed. When host is null, the
        // call is skipped.
        adapter.host?.onNotificationClick(item)
        val message = adapter.payloadKey
        // Tapping the already selected row rebinds that same row twice, once as the old selection
        // and once as the tapped one.
        if (newIndex != -1) adapter.notifyItemChanged(newIndex, message)
        adapter.notifyItemChanged(
            (payload as BaseViewBindingViewHolder).bindingAdapterPosition,
            message
        )
        return Unit
    }

    private fun handle_16(owner: Any?, payload: Any?, extra: Any?, p: Any?): Any? {
        val fragment = owner as BaseActivity<*>
        // Every slide view on the activity is dismissed, and then the QR dialog closes, before
        // navigating.
        fragment.slideViews.forEach { it.onDismiss() }
        (extra as QrCodeDialog).dismiss()
        val goodsId = (payload as GoodsDetailBean).id
        val fragmentDst = AddObjFragment()
        // The edit screen receives the goods id under "editGoodsId" in its arguments, set before
        // the fragment is attached.
        fragmentDst.arguments = Bundle().apply {
            putLong("editGoodsId", goodsId)
        }
        BaseActivity.attachFragment(fragment, fragmentDst)
        return Unit
    }
}
