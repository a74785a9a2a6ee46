/*
 * Sends the outcome of a network request back to whatever screen, adapter, dialog or callback
 * started it. Each constructor sets an integer type, keeps its first parameter in target and its
 * second in arg, and gives the superclass the response class to parse into. onSuccess,
 * onErrorMessage, onErrorCode and onFinish then switch on type and cast target, arg and the
 * response back to what that constructor took. Changing a constructor's parameters therefore means
 * changing the matching case in every handler. Results reach the UI by filling adapters, showing
 * toasts, posting bus events and closing loading dialogs.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import android.text.Editable
import app.collections.GoodsConstants
import app.collections.ListUtils
import app.openapi.base.AbstractDataHolder
import app.slide.ModifyOpenRecordDialog
import app.slide.StockpileSlideView
import app.util2.StringMapHolder
import app.util2.ViewUtils2
import app.util2.clearUserCredentials
import app.util2.configCache
import app.util2.getLocalizedString
import org.greenrobot.eventbus.EventBus as AppContainer
import callbacks.Callback
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.BindGzhBean
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsTagBean
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.net.data.NotificationListBean
import com.telbevo.remember.net.data.UnitTypeBean
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.BindWechatGzhFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.ScanResultFragment
import com.telbevo.remember.ui.fragment.SelectNotificationFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import events.EventMessage
import events.GoodsAction
import events.RefreshGoodsEvent
import events.UserEvent
import app.util2.GsonFactory
import app.coroutines.CoroutineLauncher
import app.image2.StringUtils
import app.toast.ToastMessenger as Toaster
import ui.dialog.LoadingDialog

/**
 * Shared response callback; [type] is set by the chosen constructor and selects the behaviour.
 */
class ApiResponseHandler : AbstractDataHolder<BaseResp> {
    /**
     * Each value from 0 to 17 is set by exactly one constructor and picks the case that runs in
     * each of the four handlers.
     */
    val type: Int
    /**
     * Always the constructor's first parameter. Its runtime class depends on type, so each cast
     * below is only valid for its own case.
     */
    val target: Any
    /**
     * Always the constructor's second parameter. It is nullable only because type 0 accepts a
     * Long? id.
     */
    val arg: Any?

    constructor(context: Context, fragment: BindWechatGzhFragment) : super(BindGzhBean::class.java) {
        this.type = 1
        this.target = context
        this.arg = fragment
    }

    /**
     * Type 17: on success the callback gets the parsed UserInfoBean and on any error code it gets
     * null. The context is needed only to clear credentials for code -10001.
     */
    constructor(callback: Callback, context: Context) : super(UserInfoBean::class.java) {
        this.type = 17
        this.target = callback
        this.arg = context
    }

    /**
     * Type 2 loads the category list into the picker's adapter.
     */
    constructor(fragment: GoodsCategoryFragment, adapter: GoodsCategoryAdapter) : super(GoodsCategoryBean::class.java) {
        this.type = 2
        this.target = fragment
        this.arg = adapter
    }

    /**
     * Type 3 loads the tag list into the picker's adapter.
     */
    constructor(fragment: GoodsTagFragment, adapter: GoodsTagAdapter) : super(GoodsTagBean::class.java) {
        this.type = 3
        this.target = fragment
        this.arg = adapter
    }

    /**
     * Type 4 parses a plain BaseResp, so only success or failure matters.
     */
    constructor(fragment: ItemDetailFragment, context: Context) : super(BaseResp::class.java) {
        this.type = 4
        this.target = fragment
        this.arg = context
    }

    /**
     * Types 5, 6 and 7 finish a batch change started from MainFragment's multi-select mode and
     * close the picker fragment that sent it.
     */
    constructor(fragment: GoodsCategoryFragment, fragment1: MainFragment) : super(BaseResp::class.java) {
        this.type = 5
        this.target = fragment
        this.arg = fragment1
    }

    constructor(fragment: GoodsTagFragment, fragment1: MainFragment) : super(BaseResp::class.java) {
        this.type = 6
        this.target = fragment
        this.arg = fragment1
    }

    constructor(fragment: SelectNotificationFragment, fragment1: MainFragment) : super(BaseResp::class.java) {
        this.type = 7
        this.target = fragment
        this.arg = fragment1
    }

    /**
     * Type 8 applies a rename locally once the server accepts it. Errors go to the superclass.
     */
    constructor(bean: NotificationBean, editable: Editable) : super(BaseResp::class.java) {
        this.type = 8
        this.target = bean
        this.arg = editable
    }

    /**
     * Type 9 fetches a notification list and hands its first entry to the custom notification
     * screen.
     */
    constructor(fragment: NotificationAndSoundCustomFragment, context: Context) : super(NotificationListBean::class.java) {
        this.type = 9
        this.target = fragment
        this.arg = context
    }

    constructor(fragment: ScanResultFragment, context: Context) : super(BaseResp::class.java) {
        this.type = 10
        this.target = fragment
        this.arg = context
    }

    /**
     * Type 11 fills the unit adapter and preselects the default unit.
     */
    constructor(adapter: SkuUnitAdapter, fragment: UnitFragment) : super(UnitTypeBean::class.java) {
        this.type = 11
        this.target = adapter
        this.arg = fragment
    }

    /**
     * Type 12 stores the given string as the fragment's lastUpdateKey on success. Errors go to the
     * superclass.
     */
    constructor(fragment: UnitFragment, s: String) : super(BaseResp::class.java) {
        this.type = 12
        this.target = fragment
        this.arg = s
    }

    constructor(s: String, fragment: UserInfoFragment) : super(BaseResp::class.java) {
        this.type = 13
        this.target = s
        this.arg = fragment
    }

    /**
     * Types 14 and 15 carry their own LoadingDialog, which onFinish closes.
     */
    constructor(slide: ModifyOpenRecordDialog, dialog: LoadingDialog) : super(BaseResp::class.java) {
        this.type = 14
        this.target = slide
        this.arg = dialog
    }

    constructor(slide: StockpileSlideView, dialog: LoadingDialog) : super(BaseResp::class.java) {
        this.type = 15
        this.target = slide
        this.arg = dialog
    }

    /**
     * Type 16 treats the string as a cache key and returns the parsed map through the callback.
     */
    constructor(s: String, callback: Callback) : super(BaseResp::class.java) {
        this.type = 16
        this.target = s
        this.arg = callback
    }

    /**
     * Type 0 names the fragment's image label after the notification whose id equals l. With a
     * null l, only an item whose own id is null can match.
     */
    constructor(fragment: AddGoodsItemsFragment, l: Long?) : super(NotificationListBean::class.java) {
        this.type = 0
        this.target = fragment
        this.arg = l
    }

    /**
     * resp has already been parsed into the class passed to this instance's constructor, and the
     * casts below depend on that.
     */
    override fun onSuccess(resp: BaseResp) {
        when (type) {
            0 -> {
                // A missing list or no matching id both lead to the localized fallback label.
                val notificationBean = (resp as NotificationListBean).list?.firstOrNull { i ->
                    i.id == arg as Long?
                }
                (target as AddGoodsItemsFragment).binding.imageLayout.text = notificationBean?.name ?: getLocalizedString(2131821002)
            }

            1 -> {
                // Joins a fixed prefix and the server's bindCode, then copies the result to the
                // clipboard.
                val s = "绑定${(resp as BindGzhBean).bindCode}"
                ViewUtils2.copyToClipboard(target as Context, s, DialogCallbackSet.INSTANCE)
            }

            2 -> {
                val categoryResponse = resp as GoodsCategoryBean
                val fragment = target as GoodsCategoryFragment
                // The list is hidden before its items are replaced so that it can fade back in
                // below.
                ViewUtils2.fadeOut(fragment.binding.recyclerView)

                // New items are copied into a fresh list so that inserting the placeholder does
                // not change the parsed response.
                val categories: MutableList<GoodsCategoryData> = ArrayList(categoryResponse.categories)
                // The placeholder with id 0L goes first only when the argument is exactly true.
                // Missing arguments or a missing key mean no placeholder.
                if (fragment.arguments?.getBoolean("need_empty_category") == true) {
                    categories.add(0, GoodsCategoryData(getLocalizedString(2131821003), 0L))
                }

                val categoryCallback = fragment.categoryCallback
                val adapter = arg as GoodsCategoryAdapter
                // Selection is resolved against the list that includes the placeholder, so a
                // categoryId of 0 can select it. It is set before setItems.
                if (categoryCallback?.categoryId != null) {
                    adapter.selectedCategory = categories.firstOrNull { it.id == fragment.categoryCallback?.categoryId }
                }
                adapter.setItems(categories)
                val currentTime = System.currentTimeMillis()
                // The count excludes the placeholder. With 5 categories arriving 300 ms after
                // startTime, CategoryScrollTask is launched with currentTime. With 4 categories
                // plus the placeholder, or after 500 ms, the list simply fades in over 200 ms.
                if (categoryResponse.categories.size > 4 && currentTime - fragment.startTime <= 400L) {
                    CoroutineLauncher.launch(CoroutineLauncher.scope(), CategoryScrollTask(currentTime, fragment, null))
                } else {
                    ViewUtils2.fadeIn(fragment.binding.recyclerView, 200L)
                }
            }

            3 -> {
                val goodsTagResponse = resp as GoodsTagBean
                val fragment = target as GoodsTagFragment
                ViewUtils2.fadeOut(fragment.binding.recyclerView)
                val sortListener = fragment.sortListener
                val adapter = arg as GoodsTagAdapter
                // Already chosen tag ids are added to the adapter's selection before the items
                // arrive. Null ids are dropped and existing entries are kept.
                if (sortListener != null) {
                    adapter.selectedIds.addAll(sortListener.items.mapNotNull { (it as com.telbevo.remember.net.data.GoodsTagData).id })
                }
                adapter.setItems(goodsTagResponse.tags)
                val currentTime = System.currentTimeMillis()
                // Same rule as categories: more than 4 tags within 400 ms of initTime launches
                // TagScrollTask, otherwise a 200 ms fade-in.
                if (goodsTagResponse.tags.size > 4 && currentTime - fragment.initTime <= 400L) {
                    CoroutineLauncher.launch(CoroutineLauncher.scope(), TagScrollTask(currentTime, fragment, null))
                } else {
                    ViewUtils2.fadeIn(fragment.binding.recyclerView, 200L)
                }
            }

            4 -> {
                Toaster.getInstance().showText(getLocalizedString(2131820745))
                // Posts an event carrying the item's goodsId so that listeners can reload it.
                AppContainer.getDefault().post(EventMessage(id = (target as ItemDetailFragment).goodsId))
            }

            // Cases 5 to 7 share a pattern: show a toast, pop the picker if it has an activity,
            // and leave multi-select mode. Cases 5 and 7 then auto-refresh the main list.
            5 -> {
                Toaster.getInstance().showText(getLocalizedString(2131820916))
                val activity = (target as GoodsCategoryFragment).baseActivity
                activity?.popFragment(GoodsCategoryFragment::class.java)
                (arg as MainFragment).run {
                    setMultiSelectMode(false)
                    (binding as MainFragmentBinding).refreshLayout.autoRefresh()
                }
            }

            6 -> {
                Toaster.getInstance().showText(getLocalizedString(2131820916))
                val activity = (target as GoodsTagFragment).baseActivity
                activity?.popFragment(GoodsTagFragment::class.java)
                (arg as MainFragment).apply {
                    // Case 6 does not auto-refresh. Instead it posts one REFRESH_GOODS event per
                    // selected entry's key, before multi-select mode is turned off.
                    selectedItems.forEach { id0 ->
                        AppContainer.getDefault().post(EventMessage(GoodsAction.REFRESH_GOODS, id0.key))
                    }
                    setMultiSelectMode(false)
                }
            }

            7 -> {
                Toaster.getInstance().showText(getLocalizedString(2131820916))
                val activity = (target as SelectNotificationFragment).baseActivity
                activity?.popFragment(SelectNotificationFragment::class.java)
                (arg as MainFragment).run {
                    setMultiSelectMode(false)
                    (binding as MainFragmentBinding).refreshLayout.autoRefresh()
                }
            }

            8 -> {
                // The screen's delete prompt reads the bean's name.
                (target as NotificationBean).name = (arg as Editable).toString()
                // The Editable is read when the response arrives, not when the request was sent.
                // The bean and the event both get the text as it stands then.
                AppContainer.getDefault().post(
                    RefreshGoodsEvent((target as NotificationBean).id, title = (arg as Editable).toString())
                )
            }

            9 -> {
                // Only the first notification is used. A null or empty list skips the whole block,
                // including the refresh event.
                val notificationBean = (resp as NotificationListBean).list?.let { notificationList -> ListUtils.firstOrNull(notificationList) as NotificationBean? }
                notificationBean?.let { notificationItem ->
                    val bundle = Bundle().apply {
                        putString("notification", GsonFactory.DEFAULT().toJson(notificationItem))
                    }
                    (target as NotificationAndSoundCustomFragment).arguments = bundle
                    (target as NotificationAndSoundCustomFragment).initView(arg as Context)
                    // Posted only after arguments have been replaced and initView has run with the
                    // stored context.
                    AppContainer.getDefault().post(RefreshGoodsEvent(0L))
                }
            }

            10 -> {
                Toaster.getInstance().showText(getLocalizedString(2131821124))
            }

            11 -> {
                val unitResponse = resp as UnitTypeBean
                // A missing default unit becomes an empty string, so selectedSku is never null
                // here.
                val defaultUnit = unitResponse.defaultUnit ?: ""
                val adapter = target as SkuUnitAdapter
                adapter.selectedSku = defaultUnit
                val fragment = arg as UnitFragment
                ViewUtils2.fadeOut(fragment.binding.recyclerView)
                // A null unit list becomes the shared empty list. Its size of 0 then always takes
                // the plain fade-in path.
                val unitList = unitResponse.unitList ?: GoodsConstants.EMPTY_LIST
                adapter.setItems(unitList)
                val currentTime = System.currentTimeMillis()
                if (unitList.size > 4 && currentTime - fragment.createdTime <= 400L) {
                    CoroutineLauncher.launch(CoroutineLauncher.scope(), UnitScrollTask(currentTime, fragment, null))
                } else {
                    ViewUtils2.fadeIn(fragment.binding.recyclerView, 200L)
                }
                // Records hashes of the units and selected sku exactly as loaded. For example,
                // units hashing to 7 and sku to 9 give the key "7_9".
                fragment.lastUpdateKey =
                    "${adapter.units.hashCode()}_${adapter.selectedSku.hashCode()}"
                // Re-enabled on success and disabled again by the error branch for the same type.
                fragment.binding.image.isEnabled = true
            }

            12 -> {
                (target as UnitFragment).lastUpdateKey = arg as String
            }

            13 -> {
                // Broadcasts the new nickname as a UserEvent with code 3, then stores it on the
                // fragment.
                val nickName = target as String
                AppContainer.getDefault().post(UserEvent(3, null, nickName, false))
                (arg as UserInfoFragment).nickName = nickName
            }

            // The refresh event goes out before the dialog closes. The separate loading dialog is
            // closed in onFinish.
            14 -> {
                val recordDialog = target as ModifyOpenRecordDialog
                AppContainer.getDefault().post(EventMessage(id = recordDialog.goodsId))
                recordDialog.onDismiss()
            }

            // Posts two events: REFRESH_GOODS for the goods and REFRESH_ITEM with both the item
            // and goods ids. The slide view is dismissed afterwards.
            15 -> {
                val container = AppContainer.getDefault()
                val slideView = target as StockpileSlideView
                container.post(EventMessage(GoodsAction.REFRESH_GOODS, slideView.goodsId))
                AppContainer.getDefault().post(EventMessage(GoodsAction.REFRESH_ITEM, slideView.itemId, slideView.goodsId))
                slideView.onDismiss()
            }

            16 -> {
                val callback = arg as Callback
                try {
                    // The response's msg text is parsed as a JSON object into a String-keyed map,
                    // using the type from StringMapHolder.
                    val map = GsonFactory.DEFAULT().fromJson<HashMap<String, Any>>(resp.msg, StringMapHolder().type)
                    configCache.put(target as String, map)
                    // The map is cached under the target key before the callback receives it.
                    callback.invoke(map)
                } catch (e: Exception) {
                    // On any exception, including malformed JSON, the callback gets an empty map
                    // and nothing new is cached.
                    callback.invoke(HashMap<String, Any>())
                }
            }

            17 -> {
                (target as Callback).invoke(resp as UserInfoBean)
            }
        }
    }

    /**
     * Types 2, 3, 11 and 13 replace a blank message with a localized fallback, and the other
     * listed types show the text as given. Types 8, 12, 16 and 17 fall through to the superclass.
     */
    override fun onErrorMessage(s: String) {
        when (type) {
            0 -> {
                Toaster.getInstance().showMessage(s)
            }

            1 -> {
                Toaster.getInstance().showMessage(s)
            }

            2 -> {
                Toaster.getInstance().showText(if (StringUtils.isBlank(s)) getLocalizedString(2131820993) else s)
            }

            3 -> {
                Toaster.getInstance().showText(if (StringUtils.isBlank(s)) getLocalizedString(2131820993) else s)
            }

            4 -> {
                Toaster.getInstance().showMessage(s)
            }

            5 -> {
                Toaster.getInstance().showMessage(s)
            }

            6 -> {
                Toaster.getInstance().showMessage(s)
            }

            7 -> {
                Toaster.getInstance().showMessage(s)
            }

            9 -> {
                Toaster.getInstance().showMessage(s)
            }

            10 -> {
                Toaster.getInstance().showMessage(s)
            }

            // Disables the same control that a successful type 11 load enables.
            11 -> {
                (arg as UnitFragment).binding.image.isEnabled = false
                Toaster.getInstance().showText(if (StringUtils.isBlank(s)) getLocalizedString(2131820993) else s)
            }

            13 -> {
                Toaster.getInstance().showMessage(if (StringUtils.isBlank(s)) getLocalizedString(2131820993) else s)
            }

            14 -> {
                Toaster.getInstance().showMessage(s)
            }

            15 -> {
                Toaster.getInstance().showMessage(s)
            }

            else -> super.onErrorMessage(s)
        }
    }

    /**
     * Only type 17 handles error codes itself. Its callback gets null for every code, and code
     * -10001 also clears the stored credentials first.
     */
    override fun onErrorCode(s: String, i: Int) {
        when (type) {
            17 -> {
                if (i == -10001) {
                    clearUserCredentials(arg as Context)
                }
                (target as Callback).invoke(null)
            }

            else -> super.onErrorCode(s, i)
        }
    }

    /**
     * Closes the loading dialog for types 1, 4, 5, 6, 7, 9, 10, 14 and 15. The other types have no
     * case here.
     */
    override fun onFinish() {
        when (type) {
            1 -> {
                (arg as BindWechatGzhFragment).getLoadingDialog(target as Context)?.dismiss2()
            }

            4 -> {
                (target as ItemDetailFragment).getLoadingDialog(arg as Context)?.dismiss2()
            }

            // Types 5 to 7 look up the dialog with the fragment's own context rather than a stored
            // one.
            5 -> {
                (target as GoodsCategoryFragment).apply {
                    getLoadingDialog(context)?.dismiss2()
                }
            }

            6 -> {
                (target as GoodsTagFragment).apply {
                    getLoadingDialog(context)?.dismiss2()
                }
            }

            7 -> {
                (target as SelectNotificationFragment).apply {
                    getLoadingDialog(context)?.dismiss2()
                }
            }

            9 -> {
                (target as NotificationAndSoundCustomFragment).getLoadingDialog(arg as Context)?.dismiss2()
            }

            10 -> {
                (target as ScanResultFragment).getLoadingDialog(arg as Context)?.dismiss2()
            }

            // Types 14 and 15 close the dialog passed to their constructor directly.
            14 -> {
                (arg as LoadingDialog).dismiss2()
            }

            15 -> {
                (arg as LoadingDialog).dismiss2()
            }
        }
    }
}
