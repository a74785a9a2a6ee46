/*
 * Handles the responses of the add-item screen's requests. The mode fixed at construction picks
 * the class the response is parsed into and the branch taken in onSuccess, onFinish and
 * onErrorMessage. Unit types fill the unit selector. The reminder list fills the fragment's
 * notifications. Barcode info opens a ScanResultFragment. A save result closes the screen and
 * posts a goods refresh event. Every branch reads or writes state on AddObjFragment and its
 * binding.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger
import app.util2.Defaults
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BarcodeInfoBean
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.net.data.NotificationListBean
import com.telbevo.remember.net.data.UnitTypeBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.ScanResultFragment
import org.greenrobot.eventbus.EventBus as AppContainer
import event.GoodsEvent
import app.event.EventMessage
import app.event.GoodsAction
import app.util2.GsonFactory
import app.image2.StringUtils

/**
 * 添加物品回调
 */
// mode：0 单位类型，1 提醒列表，2 条码信息，其余为保存结果
class AddObjCallback private constructor(private val fragment: AddObjFragment, private val mode: Int, dataClass: Class<*>) : AbstractDataHolder<BaseResp>(dataClass) {

    /**
     * Builds a mode 0 handler whose response is parsed into UnitTypeBean.
     */
    constructor(addObjFragment: AddObjFragment, context: Context?) : this(addObjFragment, 0, UnitTypeBean::class.java) {
    }

    /**
     * Picks the parse class from the mode: 2 gives BarcodeInfoBean and 3 gives BaseResp. Every
     * other value, 1 included, gives NotificationListBean.
     */
    constructor(addObjFragment: AddObjFragment, i: Int) : this(addObjFragment, i, (if (i == 2) BarcodeInfoBean::class.java else if (i == 3) BaseResp::class.java else NotificationListBean::class.java))

    override fun onSuccess(resp: BaseResp) {
        when (mode) {
            0 -> {
                val unitTypeBean = resp as UnitTypeBean
                val unitList = unitTypeBean.unitList
                if (unitList != null) {
                    // A unit already on the goods being edited wins over the server's default.
                    // When both are null, the selector is not populated and no listener is
                    // attached.
                    val defaultUnit = fragment.goodsDetail?.unit ?: unitTypeBean.defaultUnit
                    if (defaultUnit != null) {
                        AddObjFragment.populateUnitOptions(fragment, defaultUnit, unitList)
                        fragment.notificationTitle = defaultUnit
                        fragment.binding.typeSelector.listener = AddObjFragmentCallback(fragment, 0)
                    }
                }
            }
            1 -> {
                val notificationListBean = resp as NotificationListBean
                // Clearing first means a repeated response replaces the old reminders instead of
                // appending duplicates; a null list leaves it empty.
                fragment.notifications.clear()
                val list = notificationListBean.list
                if (list != null) {
                    fragment.notifications.addAll(list)
                }
                // In edit mode the label shows the reminder whose id equals notificationId, e.g.
                // ids 5, 7, 9 with notificationId 7 show the second name. With no match or a null
                // list, it shows the calendar_month_december string.
                if (fragment.isEditMode) {
                    var notificationToUse: NotificationBean? = null
                    val notifications = notificationListBean.list
                    if (notifications != null) {
                        for (notificationBean in notifications) {
                            if (notificationBean.id == fragment.notificationId) {
                                notificationToUse = notificationBean
                                break
                            }
                        }
                    }
                    if (notificationToUse != null) {
                        fragment.binding.imageLabel.setText(notificationToUse.name)
                    } else {
                        fragment.binding.imageLabel.setText(getLocalizedString(R.string.calendar_month_december))
                    }
                } else {
                    // Outside edit mode, the first reminder with def equal to 1 becomes
                    // notificationId, e.g. def values 0, 1, 1 pick the second entry. Having no
                    // such entry, or a null list, sets it to null.
                    var defaultNotificationId: Long? = null
                    val notifications = notificationListBean.list
                    if (notifications != null) {
                        for (notificationBean2 in notifications) {
                            if (notificationBean2.def == 1) {
                                val notificationId = notificationBean2.id
                                defaultNotificationId = notificationId
                                break
                            }
                        }
                    }
                    fragment.notificationId = defaultNotificationId
                }
                // The debounced click handler is set only in this branch, after notifications has
                // been refilled.
                ViewUtils3.setDebouncedClickListener(fragment.binding.imageLayout, AddObjClickLambda(fragment, 3))
            }
            2 -> {
                val barcodeInfoData = (resp as BarcodeInfoBean).data
                // Nothing opens when the barcode data or the hosting activity is null.
                if (barcodeInfoData != null) {
                    val baseActivity = fragment.baseActivity
                    if (baseActivity != null) {
                        val scanResultFragment = ScanResultFragment()
                        val bundle = Bundle()
                        val apiClient = Defaults.apiClient
                        // The barcode data reaches ScanResultFragment as Gson JSON under the
                        // barcode_info_data argument key.
                        bundle.putString("barcode_info_data", GsonFactory.DEFAULT().toJson(barcodeInfoData))
                        scanResultFragment.arguments = bundle
                        scanResultFragment.resultListener = AddObjFragmentHolder(fragment)
                        BaseActivity.attachFragment(baseActivity, scanResultFragment)
                    }
                }
            }
            else -> {
                // Every mode not matched above is treated as a finished save: a toast is shown,
                // AddObjFragment is popped and REFRESH_GOODS is posted on the EventBus default
                // instance. The event is posted even when no activity is attached.
                ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_success))
                val baseActivity = fragment.baseActivity
                if (baseActivity != null) {
                    baseActivity.popFragment(AddObjFragment::class.java)
                }
                AppContainer.getDefault().post(EventMessage(GoodsAction.REFRESH_GOODS, 0L))
            }
        }
    }

    /**
     * Only modes 2 and 3 close a dialog: mode 2 closes the fragment's loading dialog and mode 3
     * the activity's dialog. A null activity or dialog is skipped, and other modes do nothing.
     */
    override fun onFinish() {
        when (this.mode) {
            2 -> fragment.getLoadingDialog(fragment.context)?.dismiss2()
            3 -> {
                val baseActivity = fragment.baseActivity
                if (baseActivity != null) {
                    val dialog = baseActivity.dialog
                    if (dialog != null) {
                        dialog.dismiss2()
                    }
                }
            }
        }
    }

    /**
     * Modes 1 and 2 show the message as given. Mode 3 replaces an empty message with the
     * error_invalid_date_format string. Other modes defer to AbstractDataHolder.
     */
    override fun onErrorMessage(msg: String) {
        when (mode) {
            1 -> ToastMessenger.getInstance().showMessage(msg)
            2 -> ToastMessenger.getInstance().showMessage(msg)
            3 -> {
                ToastMessenger.getInstance().showText(if (StringUtils.isEmpty(msg)) getLocalizedString(R.string.error_invalid_date_format) else msg)
            }
            else -> super.onErrorMessage(msg)
        }
    }
}
