/*
 * Routes many UI callbacks through one Function1 object: each instance carries a case number and
 * two captured values, and invoke casts those values (and sometimes its argument) to the types
 * that case expects before acting. The cases handle popup item clicks, filling date fields,
 * opening screens through BaseActivity.attachFragment, sending ShopApi requests whose callbacks
 * finish the work, deleting list rows and passing selections on to listeners. Instances share no
 * state; everything a case reads or changes lives in the captured fragments, adapters, views and
 * beans. If a case number is paired with captured values of the wrong types, the first cast throws
 * a ClassCastException.
 */
package app.popup

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import anim.AnimationInterpolators
import com.telbevo.remember.databinding.AddGoodsItemFragmentBinding
import com.telbevo.remember.databinding.AddImageItemBinding
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.databinding.ReplyFeedbackFragmentBinding
import com.telbevo.remember.databinding.SearchFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsItemData
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.adapter.CategoryAdapter
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.adapter.MyFeedbackAdapter
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.AgreementFragment
import com.telbevo.remember.ui.fragment.BindWechatGzhFragment
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.WebFragment
import com.telbevo.remember.widget.ClipImageView
import com.telbevo.remember.widget.SelectTypeView
import app.api.ShopApi
import app.image2.RequestParams
import app.toast.ToastMessenger as Toaster
import ui.dialog.TipsDialog
import app.feedback.FeedbackData
import app.ui.handlers.ViewSharedElementCallback as AnchorViewProvider
import app.ui.handlers.FragmentAnimationUpdater as AnimatorUpdateLambda
import app.ui.handlers.ApiResponseHandler
import handlers.DeferredAction
import app.ui.handlers.ItemDetailAnimatorListener
import app.ui.handlers.JsonResponseParser
import app.ui.handlers.createPreviewFragmentWithDefaults
import app.ui.handlers.OpenRecordCallback as RequestCallback
import app.popup.CategoryRemoveCallback as ResponseCallback
import app.ui.handlers.TaskResultCallback
import helpers.Holder
import scheduler.DelayedRunnable
import app.ui.animation.SelectTypeItem
import app.util2.AppUtils
import views.ClickResult
import views.ItemClickListener
import app.slide.SlideMode
import app.slide.NotifyDaysSlideView as MultiInputView
import app.slide.BarcodeDisplaySlideView

/**
 * caseId fixes the behaviour at construction. capturedFirst and capturedSecond hold the context
 * that case needs, usually a fragment or adapter first and a binding, holder, id or bean second.
 * The arity of 1 passed to Lambda matches Function1.
 */
class ClickHandlerLambda(
    val caseId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * p1 is the runtime argument. Some cases read it (the dialog in 1, the beans in 5 to 7, the
     * clicked View in 10, 15 and 19) and the rest ignore it. Any caseId outside 0 to 24, negative
     * values included, falls into the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        var s = ""
        when (caseId) {
            0 -> {
                // Case 0: the owner's listener, if the owner is one, gets the captured ClickResult
                // first. The popup is then dismissed whether or not a listener received it.
                val popup = capturedFirst as CustomPopup
                val listener = popup.owner as ItemClickListener?
                listener?.invoke(capturedSecond as ClickResult)
                popup.dismiss()
            }

            1 -> {
                val dialog = p1 as TipsDialog
                // Case 1: copies the item's manufacture date into tagInput and its expiry date
                // into priceInput, each passed with the pattern yyyy.MM.dd when present.
                // setTextKeepState replaces the text but keeps the field's current selection
                // state.
                val fragment = capturedFirst as AddGoodsItemsFragment
                val tagInput = (fragment.binding as AddGoodsItemFragmentBinding).tagInput
                val data = capturedSecond as GoodsItemData
                val manufactureDate = data.dateOfManufacture
                tagInput.setTextKeepState(
                    if (manufactureDate != null) com.bumptech.glide.liiilil.ll111ii(manufactureDate, "yyyy.MM.dd") else ""
                )
                val priceInput = (fragment.binding as AddGoodsItemFragmentBinding).priceInput
                val expiredDate = data.dateOfExpired
                priceInput.setTextKeepState(
                    if (expiredDate != null) com.bumptech.glide.liiilil.ll111ii(expiredDate, "yyyy.MM.dd") else s
                )
                // The dialog is dismissed only after both fields have been set.
                dialog.dismiss()
            }

            2 -> {
                // Case 2: opens GoodsCategoryFragment only while this fragment still has a host
                // activity. The picker's categoryCallback is built from the captured binding, this
                // fragment and the activity before the picker is attached.
                val fragment = capturedFirst as AddObjFragment
                val activity = fragment.baseActivity
                if (activity != null) {
                    val fragment2 = GoodsCategoryFragment()
                    val binding = capturedSecond as AddObjFragmentBinding
                    fragment2.categoryCallback = com.xiaomi.push.service.I1l11iiI_2(binding, fragment, activity, 2)
                    BaseActivity.attachFragment(activity, fragment2)
                }
            }

            3 -> {
                // Case 3: the URL is the first element of the captured Pair. It reaches
                // WebFragment as the "init_url" argument, which is set before the fragment is
                // attached.
                val fragment = capturedFirst as AgreementFragment
                val activity = fragment.baseActivity
                if (activity != null) {
                    val url = (capturedSecond as Pair<*, *>).first as String
                    val fragment2 = WebFragment()
                    val args = android.os.Bundle()
                    args.putString("init_url", url)
                    fragment2.arguments = args
                    BaseActivity.attachFragment(activity, fragment2)
                }
            }

            4 -> {
                // Case 4: the loading dialog is shown, when getLoadingDialog returns one, before
                // the /user/bind-gzh request starts. The response goes to ApiResponseHandler
                // together with the context and the fragment.
                val context = capturedSecond as android.content.Context
                val fragment = capturedFirst as BindWechatGzhFragment
                val loading = fragment.getLoadingDialog(context)
                loading?.show2()
                val apiClient = ShopApi.instance
                val handler = ApiResponseHandler(context, fragment)
                apiClient.request(
                    "/user/bind-gzh",
                    RequestParams.buildDefaultParams(true),
                    handler
                )
            }

            5 -> {
                // Cases 5 and 7 both pass the UserInfoBean from p1 to bindFeedbackList. They
                // differ only in where the Context comes from: the captured value here, and the
                // MyFeedbackAdapter's context in case 7.
                val bean = p1 as UserInfoBean
                (capturedFirst as FeedbackFragment).bindFeedbackList(capturedSecond as android.content.Context, bean)
            }

            6 -> {
                // Case 6: combines the red-dot bean from p1 with the captured user info.
                // FeedbackListCallback receives both, together with the fragment, and handles the
                // /feedback/list response.
                val bean = p1 as FeedbackRedDotBean
                val apiClient = ShopApi.instance
                val data = capturedSecond as UserInfoBean
                val fragment = capturedFirst as FeedbackFragment
                val callback = app.ui.handlers.FeedbackListCallback(fragment, data, bean)
                apiClient.request(
                    "/feedback/list",
                    RequestParams.buildDefaultParams(true),
                    callback
                )
            }

            7 -> {
                val bean = p1 as UserInfoBean
                val context = (capturedSecond as MyFeedbackAdapter).context
                (capturedFirst as FeedbackFragment).bindFeedbackList(context, bean)
            }

            8 -> {
                // Cases 8 and 9 both show a BarcodeDisplaySlideView in REVIEW mode for a captured
                // id string, and only when the fragment has a host activity. Case 8 uses a goods
                // id from GoodsDetailFragment, case 9 an item id from ItemDetailFragment.
                val fragment = capturedFirst as GoodsDetailFragment
                val activity = fragment.baseActivity
                if (activity != null) {
                    val goodsId = capturedSecond as String
                    BarcodeDisplaySlideView(
                        activity,
                        goodsId,
                        SlideMode.REVIEW
                    ).show()
                }
            }

            9 -> {
                val fragment = capturedFirst as ItemDetailFragment
                val activity = fragment.baseActivity
                if (activity != null) {
                    val itemId = capturedSecond as String
                    BarcodeDisplaySlideView(
                        activity,
                        itemId,
                        SlideMode.REVIEW
                    ).show()
                }
            }

            10 -> {
                // Case 10: p1 is the clicked view. Its on-screen position fills location as x then
                // y. showAtLocation with gravity 0 puts the popup's top-left corner at those
                // coordinates, so an anchor at (40, 300) opens the popup at (40, 300).
                val anchor = p1 as View
                val fragment = capturedFirst as ItemDetailFragment
                val activity = fragment.baseActivity
                if (activity != null) {
                    val popup = GoodsMorePopup(
                        activity,
                        fragment.goodsId,
                        fragment.itemId,
                        capturedSecond as GoodsDetailBean,
                        fragment.goodsShoppingListExists
                    )
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    popup.showAtLocation(anchor, 0, location[0], location[1])
                }
            }

            11 -> {
                // Case 11: toggles the sort mode. Only 1 becomes 2, and every other value becomes
                // 1 (0 gives 1, 1 gives 2, 2 gives 1). The new mode is what gets sent as "sort"
                // below.
                val fragment = capturedFirst as ItemDetailFragment
                if (fragment.mode == 1) {
                    fragment.mode = 2
                } else {
                    fragment.mode = 1
                }
                // Fades a value from 1 to 0 over 200 ms, feeding each frame to the fragment's
                // updater.
                val animator = android.animation.ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    addUpdateListener(AnimatorUpdateLambda(fragment, 1))
                    setDuration(200)
                    interpolator = AnimationInterpolators.standard
                    start()
                }
                animator.addListener(ItemDetailAnimatorListener(fragment, 1))
                animator.start()

                val apiClient = ShopApi.instance
                val goodsId = fragment.goodsId
                val itemId = fragment.itemId
                val sort = fragment.mode
                // The open-record callback gets the animator, the captured OpenRecordAdapter and
                // the fragment, so the response handling can reach all three.
                val callback = RequestCallback(animator, capturedSecond as OpenRecordAdapter, fragment)
                // buildParams reads alternating key and value entries, here three pairs. It takes
                // the same true flag as the buildDefaultParams(true) calls elsewhere in this
                // class.
                val params = RequestParams.buildParams(
                    arrayOf<Any?>(
                        "goodsId", goodsId,
                        "itemId", itemId,
                        "sort", sort
                    ),
                    true
                )
                apiClient.request("/goods/item/open-record", params, callback)
            }

            12 -> {
                val fragment = capturedFirst as ReplyFeedbackFragment
                // Case 12: the reply text is trimmed before the blank check. Blank text shows a
                // localized message and sends nothing.
                val text = (fragment.binding as ReplyFeedbackFragmentBinding).inputText.text.toString().trim()
                if (text.isBlank()) {
                    Toaster.getInstance().showText(
                        app.util2.getLocalizedString(2131820828)
                    )
                } else {
                    val context = capturedSecond as android.content.Context
                    val loading = fragment.getLoadingDialog(context)
                    // The loading dialog appears before any image upload or submit begins.
                    loading?.show2()
                    val recycler = (fragment.binding as ReplyFeedbackFragmentBinding).replyList
                    val adapter = recycler.adapter
                    val addImageAdapter = adapter as? AddImageAdapter
                    if (addImageAdapter != null) {
                        val uploadedPaths = java.util.ArrayList<String>()
                        val imagePaths = addImageAdapter.items
                        // one empty slot per image, filled as each upload finishes
                        uploadedPaths.addAll(Array(imagePaths.size) { "" })
                        // With no images the reply is submitted at once with an empty list.
                        if (imagePaths.size == 0) {
                            ReplyFeedbackFragment.submitReply(fragment, emptyList())
                        } else {
                            // Each slot is filled either here or in an upload callback.
                            // submitReply is called from this loop only when no slot is blank
                            // after a fill. Example: for paths [p0, p1], if p0 passes the check
                            // and p1 does not, p0 fills slot 0 but slot 1 is still blank, so
                            // nothing is submitted yet. p1 is then uploaded through /help/upload,
                            // with ReplyFeedbackImageCallback holding the same list and index 1.
                            imagePaths.forEachIndexed { index, element ->
                                val stringPath = element as String
                                if (com.bumptech.glide.liiilil.I1iii(stringPath)) {
                                    uploadedPaths[index] = stringPath
                                    if (uploadedPaths.count { it.isBlank() } <= 0) {
                                        ReplyFeedbackFragment.submitReply(fragment, uploadedPaths)
                                    }
                                } else {
                                    val file = java.io.File(stringPath)
                                    // The upload task gets the local file, the context and the
                                    // format string "feedback/img/%s", and it reports to the
                                    // slot-filling callback.
                                    val callback = TaskResultCallback(
                                        file,
                                        context,
                                        "feedback/img/%s",
                                        app.ui.handlers.ReplyFeedbackImageCallback(uploadedPaths, index, fragment)
                                    )
                                    val apiClient = ShopApi.instance
                                    apiClient.request(
                                        "/help/upload",
                                        RequestParams.buildDefaultParams(true),
                                        callback
                                    )
                                }
                            }
                        }
                    }
                }
            }

            13 -> {
                val fragment = capturedFirst as SearchFragment
                // Case 13: puts the chosen value into the search field, moves the cursor to its
                // end and searches at once. For example, "milk" leaves the cursor at 4.
                val input = (fragment.binding as SearchFragmentBinding).searchInput
                val value = capturedSecond as String
                input.setText(value)
                (fragment.binding as SearchFragmentBinding).searchInput.setSelection(value.length)
                fragment.performSearch(value)
            }

            14 -> {
                // Case 14: runs a DeferredAction built from the adapter, the activity, the
                // fragment and 12 through AppUtils.run, only while the fragment is hosted.
                val fragment = capturedFirst as UnitFragment
                val activity = fragment.baseActivity
                if (activity != null) {
                    val adapter = capturedSecond as SkuUnitAdapter
                    AppUtils.run(
                        DeferredAction(
                            adapter,
                            activity,
                            fragment,
                            12
                        )
                    )
                }
            }

            15 -> {
                // Case 15: the preview opens only when the click came from an ImageView and the
                // avatar is non-null and not blank.
                val anchor = p1 as View
                val avatar = (capturedFirst as UserInfoBean).avatar
                if (anchor is ImageView && avatar != null && !avatar.isBlank()) {
                    val activity = (capturedSecond as UserFragment).baseActivity
                    if (activity != null) {
                        val imageView = anchor as ImageView
                        // All eight radii (an x and a y value for each of four corners) are half
                        // the view's width, so the preview starts as a circle. A 120 px wide view
                        // gives 60f for each radius.
                        val width = imageView.width.toFloat() / 2.0f
                        val radii = FloatArray(8) { width }
                        val previewFragment = createPreviewFragmentWithDefaults(avatar, imageView, radii, 8)
                        // The transition host is built from the clicked view, and the preview is
                        // attached without the usual fragment animation.
                        previewFragment.transitionHost = AnchorViewProvider(0, anchor)
                        BaseActivity.attachFragmentNotAnimation(activity, previewFragment)
                    }
                }
            }

            16 -> {
                // Case 16: if the adapter has a click listener, it receives the holder's clipImage
                // view and the path string at that holder's position. With no listener nothing
                // happens.
                val adapter = capturedFirst as AddImageAdapter
                val clickListener = adapter.clickListener
                if (clickListener != null) {
                    val holder = capturedSecond as BaseViewBindingViewHolder
                    clickListener.invoke(
                        (holder.binding as AddImageItemBinding).clipImage,
                        adapter.getItem(holder) as String
                    )
                }
            }

            17 -> {
                // Case 17: afterwards the clicked holder's row is refreshed at its
                // absoluteAdapterPosition with payload 0. With an empty list prevIndex becomes -1,
                // so only that row is refreshed.
                val adapter = capturedFirst as CategoryAdapter
                val iterator = adapter.items.iterator()
                var prevIndex = 0
                // the list never holds a usable item, so a non-null entry fails the cast and a null one matches
                while (true) {
                    if (!iterator.hasNext()) {
                        prevIndex = -1
                        break
                    }
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                    break
                }
                if (prevIndex != -1) {
                    adapter.notifyItemChanged(prevIndex, 0)
                }
                val holder = capturedSecond as BaseViewBindingViewHolder
                adapter.notifyItemChanged(holder.absoluteAdapterPosition, 0)
            }

            18 -> {
                // Case 18: the remote removal is sent only when the category id is non-null and
                // the adapter has a callback, and ResponseCallback receives that id. The row
                // itself is removed at bindingAdapterPosition in every case, without waiting for a
                // response.
                val adapter = capturedFirst as GoodsCategoryAdapter
                val holder = capturedSecond as BaseViewBindingViewHolder
                val item = adapter.getItem(holder) as GoodsCategoryData
                val categoryId = item.id
                if (categoryId != null) {
                    val id = categoryId.toLong()
                    if (adapter.callback != null) {
                        val apiClient = ShopApi.instance
                        val callback = ResponseCallback(id)
                        apiClient.request(
                            "/goods/category/remove",
                            RequestParams.buildParams(arrayOf<Any?>("id", id), true),
                            callback
                        )
                    }
                }
                adapter.remove(holder.bindingAdapterPosition)
            }

            19 -> {
                val imageView = p1 as View
                val adapter = capturedFirst as GoodsImageDetailAdapter
                val clickListener = adapter.listener
                if (clickListener != null) {
                    val holder = capturedSecond as BaseViewBindingViewHolder
                    val imagePath = adapter.getItem(holder) as String
                    clickListener.onImageResult(imageView as ClipImageView, imagePath)
                }
            }

            20 -> {
                // Case 20 works like case 18 but for tags. The response is parsed into BaseResp by
                // JsonResponseParser, and the row is removed locally in every case.
                val adapter = capturedFirst as GoodsTagAdapter
                val holder = capturedSecond as BaseViewBindingViewHolder
                val item = adapter.getItem(holder) as GoodsTagData
                val tagId = item.id
                if (tagId != null) {
                    val id = tagId.toLong()
                    if (adapter.callback != null) {
                        val apiClient = ShopApi.instance
                        val callback = JsonResponseParser(BaseResp::class.java, 0)
                        apiClient.request(
                            "/goods/tag/remove",
                            RequestParams.buildParams(arrayOf<Any?>("id", id), true),
                            callback
                        )
                    }
                }
                adapter.remove(holder.bindingAdapterPosition)
            }

            21 -> {
                // Case 21: opens MyFeedbackFragment with the feedback's id under "reply_id".
                // Nothing happens when the adapter has no feedback fragment or that fragment has
                // no activity.
                val adapter = capturedFirst as MyFeedbackAdapter
                val activity = adapter.feedbackFragment?.baseActivity
                if (activity != null) {
                    val feedback = capturedSecond as FeedbackData
                    val fragment = MyFeedbackFragment()
                    val args = android.os.Bundle()
                    args.putLong("reply_id", feedback.feedbackId)
                    fragment.arguments = args
                    BaseActivity.attachFragment(activity, fragment)
                }
            }

            22 -> {
                // Case 22: deletes a unit code while keeping at least one in the list. A list with
                // one item or none shows a localized message instead.
                val adapter = capturedFirst as SkuUnitAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val code = capturedSecond as String
                    val skuAdapter = listener.adapter as SkuUnitAdapter
                    val items = skuAdapter.items
                    if (items.size > 1) {
                        val index = items.indexOfFirst { (it as String) == code }
                        if (index != -1) {
                            // The item after the deleted one inherits its selection, wrapping to
                            // the start. In [a, b, c], deleting b gives index 1 and position 2
                            // (c); deleting c gives index 2 and position 0 (a).
                            val position = if (index + 1 < items.size) index + 1 else 0
                            val unitFragment = listener.target as UnitFragment
                            // The selections move before the removal, so they always name a code
                            // that stays in the list. selectedCode moves only when the unit screen
                            // has a pickerHost.
                            if (unitFragment.pickerHost != null && skuAdapter.selectedCode == code) {
                                skuAdapter.selectedCode = items[position] as String
                            }
                            if (skuAdapter.selectedSku == code) {
                                skuAdapter.selectedSku = items[position] as String
                            }
                            // The neighbour is refreshed at its pre-removal position, then the
                            // deleted row is removed and announced, and only then is the unit
                            // update submitted.
                            skuAdapter.notifyItemChanged(position, skuAdapter.payloadKey)
                            items.removeAt(index)
                            skuAdapter.notifyItemRemoved(index)
                            UnitFragment.submitUnitUpdate(unitFragment)
                        }
                    } else {
                        Toaster.getInstance().showText(
                            AppUtils.getString(2131821188)
                        )
                    }
                }
            }

            23 -> {
                // Case 23: reads the first three fields, so the array needs at least three
                // entries. Blank texts are dropped and the rest are joined with commas: "3", ""
                // and "7" give "3,7". The result goes to onEditedCallback along with the view
                // itself.
                val editTexts = capturedFirst as Array<EditText>
                val words = java.util.ArrayList<String>(3)
                for (index in 0 until 3) {
                    words.add(editTexts[index].text.toString())
                }
                val filtered = words.filter { !it.isBlank() }
                val result = filtered.joinToString(",")
                val inputView = capturedSecond as MultiInputView
                inputView.onEditedCallback.invoke(result, inputView)
            }

            24 -> {
                // Case 24: cancels the captured pending runnable on the holder's view, so it never
                // runs if it has not already.
                val holder = capturedFirst as Holder
                holder.view.removeCallbacks(capturedSecond as DelayedRunnable)
            }

            else -> {
                // Any other case number: the captured SelectTypeItem is forwarded to the
                // SelectTypeView's listener, when one is set.
                val selectTypeView = capturedFirst as SelectTypeView
                val listener = selectTypeView.listener
                if (listener != null) {
                    val item = capturedSecond as SelectTypeItem
                    listener.onSelectionChanged(item)
                }
            }
        }
        // Every case ends here, so callers always receive Unit.
        return Unit
    }
}

/** Removes the row at index (the delete buttons of the category and tag lists). */
private fun com.telbevo.remember.ui.base.BaseDataAdapter.remove(index: Int) = removeItem(index)

/** The unit list's listener keeps the unit screen as its fragment. */
private val listener.SkuUnitListener.target: Any?
    get() = fragment
