/*
 * Reacts to a network response for an AddGoodsItemsFragment, with one integer mode deciding what
 * the response means and how the fragment reacts. The first constructor picks the class the base
 * holder decodes into (GoodsDetailBean for mode 3, ItemDetailBean otherwise), while the second
 * keeps the plain BaseResp. onErrorMessage, onSuccess and onFinish all branch on the same mode.
 * Modes 0 and 2 post an EventMessage for the item and pop back to AddObjFragment, and modes 1 and
 * 3 fill the fragment's form and wire its buttons from the loaded data.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import org.greenrobot.eventbus.EventBus as AppContainer
import app.coroutine.launchOnMainThread
import app.event.EventMessage
import app.util2.GsonFactory
import app.toast.ToastMessenger as Toaster
import app.openapi.base.AbstractDataHolder
import app.util2.fadeOut
import app.util2.setDebouncedClickListener
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.data.AddGoodsItemBringData
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.AddObjFragment

class AddGoodsItemCallback : AbstractDataHolder<BaseResp> {
    /**
     * Selects the branch in every callback: 0 and 2 finish and leave the screen, 1 loads an
     * ItemDetailBean for editing, and 3 (or any other value) fills the form from a
     * GoodsDetailBean.
     */
    val mode: Int
    val context: Context
    /**
     * Must be non-null in modes 0 and 2, where it is unwrapped with !! for the posted event; modes
     * 1 and 3 only hand it to ClickActionLambda2.
     */
    val itemId: Long?
    val fragment: AddGoodsItemsFragment
    constructor(fragment: AddGoodsItemsFragment, context: Context, itemId: Long?, mode: Int) : super(
        if (mode == 3) GoodsDetailBean::class.java else ItemDetailBean::class.java) {
        this.mode = mode
        this.fragment = fragment
        this.context = context
        this.itemId = itemId
    }
    /**
     * Decodes only the plain BaseResp, which fits modes 0 and 2 because their success branches
     * read nothing beyond the code.
     */
    constructor(itemId: Long?, fragment: AddGoodsItemsFragment, context: Context, mode: Int) : super(BaseResp::class.java) {
        this.mode = mode
        this.itemId = itemId
        this.fragment = fragment
        this.context = context
    }
    /**
     * Every mode shows the message; only 0 and 2 keep the user on the screen, all other modes also
     * go back through the activity.
     */
    override fun onErrorMessage(msg: String) {
        when (mode) {
            0 -> {
                Toaster.getInstance().showMessage(msg)
            }
            1 -> {
                Toaster.getInstance().showMessage(msg)
                fragment.baseActivity?.onBackPressed()
            }
            2 -> {
                Toaster.getInstance().showMessage(msg)
            }
            else -> {
                Toaster.getInstance().showMessage(msg)
                fragment.baseActivity?.onBackPressed()
            }
        }
    }
    override fun onSuccess(resp: BaseResp) {
        when (mode) {
            0 -> {
                Toaster.getInstance().showText(getLocalizedString(2131820655))
                // Event type 5 carries the item's id; itemId!! throws here if this callback was
                // built with a null id.
                AppContainer.getDefault().post(EventMessage(null, itemId!!, 5))
                fragment.baseActivity?.popFragment(AddObjFragment::class.java)
            }
            1 -> {
                val dataResp = resp as ItemDetailBean
                val detail = dataResp.getItem()
                val  isLunar = dataResp.isLunar()
                fragment.isLunar = isLunar
                fragment.repeatType = dataResp.getRepeatType()
                fragment.bindItemDetail(dataResp)
                // A response without an item gets a toast and the screen is left, although
                // bindItemDetail has already run with that response.
                if (detail == null) {
                    Toaster.getInstance().showText(getLocalizedString(R.string.text_relations_invalid))
                    fragment.baseActivity?.onBackPressed()
                } else {
                    fragment.binding.deleteLabel.setOnClickListener(QueryParam(context,
                        fragment, detail, 0))
                    // Editing, this button deletes the item (the layout's word is for adding: it clears the form).
                    fragment.binding.deleteLabel.text = getLocalizedString(R.string.dialog_opt_confirm)
                    fragment.binding.remarkLabel.fadeOut()
                    fragment.binding.tagLabel.fadeOut()
                    val startDate = detail.getStartDate()
                    // Start and end dates go into the tag and price inputs formatted with the
                    // yyyy.MM.dd pattern; a null date leaves the field empty.
                    fragment.binding.tagInput.setTextKeepState(if (startDate != null) com.bumptech.glide.liiilil.ll111ii(startDate, "yyyy.MM.dd") else "")
                    val endDate = detail.getEndDate()
                    fragment.binding.priceInput.setTextKeepState(if (endDate != null) com.bumptech.glide.liiilil.ll111ii(endDate, "yyyy.MM.dd") else "")
                    fragment.binding.tagLayout.fadeOut()
                    fragment.binding.imageValue.fadeOut()
                    // The refresh task is launched on the main thread only after the inputs above
                    // are filled.
                    launchOnMainThread { RefreshTask(fragment).invoke() }
                    fragment.binding.deleteHint.setDebouncedClickListener(ClickActionLambda2(dataResp, fragment, context, itemId, 0))
                }
            }
            2 -> {
                // The toast depends on the returned code: 10500 picks the deleted-item text and
                // any other code the recycle text; both paths then post the event and pop back.
                if (resp.getCode() == 10500) {
                    Toaster.getInstance().showText(getLocalizedString(R.string.text_item_deleted))
                } else {
                    Toaster.getInstance().showText(getLocalizedString(R.string.text_add_to_recycle_success))
                }
                AppContainer.getDefault().post(EventMessage(null, itemId!!, 5))
                fragment.baseActivity?.popFragment(AddObjFragment::class.java)
            }
            else -> {
                val dataResp = resp as GoodsDetailBean
                        AddGoodsItemsFragment.setupDateLabel(fragment, dataResp.notificationId)
                        // Copies the GoodsDetailBean fields into an ItemDetailBean so the same
                        // bindItemDetail as mode 1 can fill the form; null strings and lists
                        // become empty ones.
                        val detailResp = ItemDetailBean(dataResp.id, dataResp.name.orEmpty(), dataResp.images.orEmpty(), dataResp.expiredTime, dataResp.expiredType, dataResp.enableOpen, dataResp.openExpTime, dataResp.openExpType, dataResp.isNaturalTime, dataResp.category, dataResp.categoryId, dataResp.tagsId.orEmpty(), dataResp.tags.orEmpty(), dataResp.unit.orEmpty(), dataResp.barcode.orEmpty(), dataResp.lastUpdateTime)
                        fragment.bindItemDetail(detailResp)
                        // Optional prefill from the JSON "bringData" argument, written only into
                        // inputs still visible after binding; any exception, such as a missing
                        // argument or bad JSON, skips the rest of the prefill without a message.
                        try {
                            val bundle = fragment.arguments
                            val bundleString = bundle?.getString("bringData")
                            val bringData = GsonFactory.DEFAULT().fromJson(bundleString, AddGoodsItemBringData::class.java) as AddGoodsItemBringData
                            if (bringData.getStartDate() != null && fragment.binding.tagInput.visibility == View.VISIBLE) fragment.binding.tagInput.setTextKeepState(bringData.getStartDate())
                            if (bringData.getEndDate() != null && fragment.binding.priceInput.visibility == View.VISIBLE) fragment.binding.priceInput.setTextKeepState(bringData.getEndDate())
                            if (bringData.getAmount() != null && fragment.binding.amountInput.visibility == View.VISIBLE) fragment.binding.amountInput.setTextKeepState(bringData.getAmount().toString())
                            if (bringData.getCount() != null && fragment.binding.countInput.visibility == View.VISIBLE) fragment.binding.countInput.setTextKeepState(bringData.getCount())
                            if (bringData.getRemark() != null && fragment.binding.countInput.visibility == View.VISIBLE) fragment.binding.remarkInput.setTextKeepState(bringData.getRemark().toString())
                        }catch (e : Exception) {
                        }
                        launchOnMainThread { DetailRefreshTask(fragment).invoke() }
                        // The argument order differs from mode 1, which passes the ItemDetailBean
                        // first and an extra mode value.
                        fragment.binding.deleteHint.setDebouncedClickListener(ClickActionLambda2(fragment, dataResp, context, itemId))
            }
        }
    }

    /**
     * Every mode dismisses the fragment's loading dialog the same way; a null dialog from
     * getLoadingDialog leaves nothing to dismiss.
     */
    override fun onFinish() {
        when (mode) {
            0 -> {
                fragment.getLoadingDialog(context)?.dismiss2()
            }
            1 -> {
                fragment.getLoadingDialog(context)?.dismiss2()
            }
            2 -> {
                fragment.getLoadingDialog(context)?.dismiss2()
            }
            else -> {
                fragment.getLoadingDialog(context)?.dismiss2()
            }
        }
    }
}
