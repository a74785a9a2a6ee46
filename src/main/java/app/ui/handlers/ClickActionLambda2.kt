/*
 * Runs one of seven click actions chosen by the branch number given at construction, reading its
 * inputs from four untyped slots whose meaning differs per branch. Branches 0 and 1 check date and
 * number text in an AddGoodsItemsFragment's inputs. They then show a loading dialog and send an
 * edit or add request with an AddGoodsItemCallback. The other branches open an image preview, show
 * a NotifyDaysSlideView, delete a search history entry, start login, or replace a QR dialog with a
 * new AddGoodsItemsFragment. Each branch casts the slots to the types it expects, so the slot
 * order passed to the primary constructor must match the chosen branch.
 */
package app.ui.handlers

import android.content.Context
import android.os.Bundle
import app.api.ShopApi
import app.image2.RequestParams
import app.slide.NotifyDaysSlideView
import app.slide2.SlideView
import app.toast.ToastMessenger as Toaster
import app.util2.GsonFactory
import app.util2.PreferenceUtils
import app.util2.getLocalizedString
import com.telbevo.remember.data.AddGoodsItemBringData
import com.telbevo.remember.databinding.HistorySearchItemBinding
import com.telbevo.remember.net.data.FeedbackDetailData
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.ItemDetailBean
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.widget.ClipImageView
import java.text.SimpleDateFormat
import java.util.Locale
import ui.dialog.PrivacyDialog
import ui.dialog.QrCodeDialog

/**
 * Shared click handler; [branch] selects which action runs.
 */
class ClickActionLambda2(
    private val payload: Any?,
    private val host: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val branch: Int
) : (Any?) -> Unit {

    /**
     * Search history entry: the query goes into payload and the item binding into extra, selecting
     * branch 4.
     */
    constructor(context: Context, query: String, fragment: SearchFragment, binding: HistorySearchItemBinding) :
        this(query, fragment, context, binding, 4)

    /**
     * Selects branch 1: the bean goes into payload, the fragment into host, and the possibly null
     * goodsId into extra.
     */
    constructor(fragment: AddGoodsItemsFragment, bean: GoodsDetailBean, context: Context, goodsId: Long?) :
        this(bean, fragment, context, goodsId, 1)

    /**
     * Selects branch 3; here the fragment goes into payload and the activity into host, the
     * reverse of the other constructors.
     */
    constructor(
        fragment: NotificationAndSoundFragment,
        activity: BaseActivity<*>,
        bean: NotificationBean,
        context: Context
    ) : this(fragment, activity, context, bean, 3)

    /**
     * value is the click argument; only branch 3 (a Boolean) and branch 5 (a PrivacyDialog) read
     * it, and any slot of the wrong type makes its cast throw ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val itemDetailBean = payload as ItemDetailBean
                val fragment = host as AddGoodsItemsFragment
                var goodsDate: Long? = null
                val expiredDate: Long?
                if (itemDetailBean.getExpiredTime() <= -1) {
                    // parse throws on text that does not match yyyy.MM.dd; the catch turns that
                    // into null, so the single null check below shows the toast and stops.
                    expiredDate = try {
                        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        sdf.parse(fragment.binding.tagInput.text.toString())?.time
                    } catch (e: Exception) {
                        null
                    }
                    if (expiredDate == null) {
                        Toaster.getInstance().showText(getLocalizedString(2131820822))
                        return
                    }
                    // A blank field leaves goodsDate null, and it is sent that way; non-blank text
                    // must parse.
                    if (!fragment.binding.priceInput.text.toString().isBlank()) {
                        goodsDate = try {
                            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                            sdf.parse(fragment.binding.priceInput.text.toString())?.time
                        } catch (e: Exception) {
                            null
                        }
                        if (goodsDate == null) {
                            Toaster.getInstance().showText(getLocalizedString(2131820832))
                            return
                        }
                    }
                } else {
                    goodsDate = try {
                        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        sdf.parse(fragment.binding.priceInput.text.toString())?.time
                    } catch (e: Exception) {
                        null
                    }
                    if (goodsDate == null) {
                        Toaster.getInstance().showText(getLocalizedString(2131820832))
                        return
                    }
                    expiredDate = null
                }
                val ctx = context as Context
                // The loading dialog appears only after every check has passed, so none of the
                // early returns leaves it showing.
                val loading = fragment.getLoadingDialog(ctx)
                loading?.show2()
                val goodsId = extra as Long?
                val itemId = fragment.arguments?.getLong("itemId") ?: 0L
                // The last argument differs per request: 0 for this edit and 2 for the add in
                // branch 1.
                val cb = AddGoodsItemCallback(goodsId, fragment, ctx, 0)
                // Keys and values alternate in the array, so each key must stay directly before
                // its value.
                val params = RequestParams.buildParams(
                    arrayOf<Any?>(
                        "goodsId", goodsId,
                        "itemId", itemId,
                        "date_of_manufacture", goodsDate,
                        "date_of_expired", expiredDate
                    ),
                    true
                )
                ShopApi.instance.request("/goods/item/edit", params, cb)
            }
            1 -> {
                val fragment = host as AddGoodsItemsFragment
                // Clears any focused view first; the ?. calls skip this when the fragment has no
                // activity or nothing has focus.
                val window = fragment.baseActivity?.window
                val focus = window?.currentFocus
                focus?.clearFocus()
                val goodsDetail = payload as GoodsDetailBean
                val goodsDate: Long?
                val expiredDate: Long?
                if (goodsDetail.getExpiredTime() <= -1) {
                    if (!fragment.binding.priceInput.text.toString().isBlank()) {
                        goodsDate = try {
                            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                            sdf.parse(fragment.binding.priceInput.text.toString())?.time
                        } catch (e: Exception) {
                            null
                        }
                        if (goodsDate == null) {
                            Toaster.getInstance().showText(getLocalizedString(2131820832))
                            return
                        }
                    } else {
                        goodsDate = null
                    }
                    expiredDate = try {
                        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        sdf.parse(fragment.binding.tagInput.text.toString())?.time
                    } catch (e: Exception) {
                        null
                    }
                    if (expiredDate == null) {
                        Toaster.getInstance().showText(getLocalizedString(2131820822))
                        return
                    }
                } else {
                    goodsDate = try {
                        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        sdf.parse(fragment.binding.priceInput.text.toString())?.time
                    } catch (e: Exception) {
                        null
                    }
                    if (goodsDate == null) {
                        Toaster.getInstance().showText(getLocalizedString(2131820832))
                        return
                    }
                    expiredDate = null
                }
                // The count must be a whole number: "3" gives 3, while "3.5" or blank gives null
                // and a toast.
                val qty = fragment.binding.nameInput.text.toString().toIntOrNull()
                if (qty == null) {
                    Toaster.getInstance().showText(getLocalizedString(2131820831))
                    return
                }
                var time: Long? = null
                var openAmount: Int? = null
                // Open date and open count are read only when enableOpen is 1 and countInput has
                // text; then both are required, otherwise both stay null.
                if (goodsDetail.getEnableOpen() == 1 && !fragment.binding.countInput.text.toString().isBlank()) {
                    time = try {
                        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        sdf.parse(fragment.binding.countInput.text.toString())?.time
                    } catch (e: Exception) {
                        null
                    }
                    if (time == null) {
                        Toaster.getInstance().showText(getLocalizedString(2131820823))
                        return
                    }
                    openAmount = fragment.binding.remarkInput.text.toString().toIntOrNull()
                    if (openAmount == null) {
                        Toaster.getInstance().showText(getLocalizedString(2131820835))
                        return
                    }
                }
                val ctx = context as Context
                val loading = fragment.getLoadingDialog(ctx)
                loading?.show2()
                // Unlike branch 0, no itemId is sent, and the request goes to the add path.
                val goodsId = extra as Long?
                val cb = AddGoodsItemCallback(goodsId, fragment, ctx, 2)
                val params = RequestParams.buildParams(
                    arrayOf<Any?>(
                        "goodsId", goodsId,
                        "count", qty,
                        "date_of_manufacture", goodsDate,
                        "date_of_expired", expiredDate,
                        "open_date", time,
                        "open_count", openAmount
                    ),
                    true
                )
                ShopApi.instance.request("/goods/item/add", params, cb)
            }
            2 -> {
                val fragment = payload as MyFeedbackFragment
                val hostActivity = fragment.baseActivity
                // Nothing happens when the fragment has no host activity.
                if (hostActivity != null) {
                    val image = context as ClipImageView
                    val radii = image.radii
                    // host holds the String handed to the preview together with the tapped
                    // ClipImageView and its corner radii.
                    val preview = PreviewImagesFactory.newInstance(host as String, image, radii, 8)
                    val detail = extra as FeedbackDetailData
                    // The transition host is set before the fragment is attached, so it is already
                    // in place when the preview starts.
                    preview.transitionHost = ClipImageProvider(fragment, detail, 0)
                    BaseActivity.attachFragmentNotAnimation(hostActivity, preview)
                }
            }
            3 -> {
                // value must be a Boolean here; it is passed to NotifyDaysSlideView as its initial
                // state.
                val enabled = value as Boolean
                val fragment = payload as NotificationAndSoundFragment
                val summary = fragment.summaryText
                val bean = extra as NotificationBean
                val ctx = context as Context
                val toggleLambda = SlideCallbackLambda.handle(fragment, bean, ctx)
                val baseActivity = host as BaseActivity<*>
                val dialog = NotifyDaysSlideView(baseActivity, summary, toggleLambda, enabled)
                val dismissLambda = DismissCallback(fragment, 1)
                // The dismiss listener and keyboardTarget are both set before show, so they are in
                // place for the dialog's whole lifetime.
                dialog.dismissListeners.add(dismissLambda)
                fragment.keyboardTarget = dialog
                dialog.show()
            }
            4 -> {
                val ctx = context as Context
                // Search history is stored as a JSON array of strings under history_search.
                val raw = PreferenceUtils.loadPreference(ctx, "history_search", "") as String
                // Unparsable JSON and a null result, where the !! throws, both fall back to an
                // empty list.
                val list = try {
                    GsonFactory.DEFAULT().fromJson<ArrayList<String>>(raw, StringArrayListToken().type)!!
                } catch (e: Exception) {
                    ArrayList<String>()
                }
                // remove drops only the first matching entry, so duplicates of the query remain;
                // if the query is absent, nothing is removed but the list is still saved.
                list.remove(payload as String)
                PreferenceUtils.saveToPreferences(ctx, "history_search", GsonFactory.DEFAULT().toJson(list))
                val binding = extra as HistorySearchItemBinding
                val view = host as SearchFragment
                val tags = view.binding.historyLayout.historyTags
                // Removes this entry's view from the visible history, separately from the stored
                // list.
                tags.removeView(binding.rootLayout)
            }
            5 -> {
                val dialog = value as PrivacyDialog
                val fragment = payload as UserFragment
                val captcha = fragment.guest2Binding
                // The avatar click is triggered only when guest2Binding is present.
                if (captcha != null) {
                    val avatar = captcha.avatarImage
                    avatar?.callOnClick()
                }
                val phone = extra as String
                // In this branch context holds a String, passed with the phone to startLogin
                // before the dialog is dismissed.
                UserFragment.startLogin(fragment, host as BaseActivity<*>, context as String, phone)
                dialog.dismiss()
            }
            else -> {
                // Any branch number other than 0 to 5 lands here.
                val baseActivity = payload as BaseActivity<*>
                val slideViews = baseActivity.slideViews
                val iterator = slideViews.iterator()
                // Every slide view is dismissed; each element must be a SlideView or the cast
                // throws.
                while (iterator.hasNext()) {
                    val child = iterator.next() as SlideView
                    child.onDismiss()
                }
                val qrDialog = host as QrCodeDialog
                qrDialog.dismiss()
                // context holds the GoodsDetailBean here; its id and the serialized bring data
                // reach the new fragment as arguments under goodsId and bringData.
                val goodsId = (context as GoodsDetailBean).getId()
                val bringData = GsonFactory.DEFAULT().toJson(extra as AddGoodsItemBringData)
                val fragment = AddGoodsItemsFragment()
                val args = Bundle()
                args.putLong("goodsId", goodsId)
                args.putString("bringData", bringData)
                fragment.arguments = args
                // This uses attachFragment, unlike the attachFragmentNotAnimation call in branch
                // 2.
                BaseActivity.attachFragment(baseActivity, fragment)
            }
        }
    }
}
