/*
 * Carries out the multi-selection actions of MainFragment; each instance is fixed to one caseIndex
 * and is invoked with either a View or a TipsDialog. View cases either open a picker fragment
 * preset with the value the whole selection shares, or build a confirmation TipsDialog whose
 * confirm button is another MainFragmentAction. Dialog cases show the fragment's loading dialog,
 * send the selected keys as one comma-joined string through ShopApi with a MainFragmentTask
 * carrying its own index, and dismiss the dialog. Each case casts v with as, so passing the wrong
 * kind of argument throws ClassCastException.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import app.api.ShopApi
import com.telbevo.remember.R
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.fragment.SelectNotificationFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog
import ui.dialog.LoadingDialog
import kotlin.jvm.internal.Lambda
import app.image2.RequestParams
import notification.NotificationCallback
import picker.CategoryCallback
import picker.TagCallback
import app.util2.getLocalizedString
import app.util2.hasUserCredentials

// Click and dialog actions of the main list; caseIndex selects the action.
class MainFragmentAction(@JvmField val fragment: MainFragment, @JvmField val caseIndex: Int) : Lambda<Unit>(1), (Any?) -> Unit {

	override fun invoke(v: Any?) {
		when (caseIndex) {
			0 -> {
				// Case 0 ignores v and only switches multi-select mode off.
				fragment.setMultiSelectMode(false)
			}
			1 -> {
				val base = fragment.baseActivity
				if (base != null) {
					// The search fragment is attached when credentials exist or the host is not a
					// MainActivity, so in the else branch the cast to MainActivity cannot fail.
					if (hasUserCredentials(base) || base !is MainActivity) {
						val searchFragment = SearchFragment()
						searchFragment.goodsListener = SearchResultListener(searchFragment, 2)
						BaseActivity.attachFragment(base, searchFragment)
					} else {
						(base as MainActivity).openSearch()
					}
				}
			}
			2 -> {
				val anchor = v as View
				val base = fragment.baseActivity
				if (base != null) {
					val categoryFragment = GoodsCategoryFragment()
					val bundle = Bundle()
					bundle.putBoolean("need_empty_category", true)
					categoryFragment.setArguments(bundle)
					val categoryIds = fragment.selectedItems.values.map { goods -> goods.categoryId }
					// Deduplicating leaves one value only when every selected item has the same
					// category, e.g. [3, 3] presets 3, while [3, 5] or an empty selection presets
					// null.
					val candidateValues = categoryIds.toSet().toList()
					val candidateCategoryId = if (candidateValues.size == 1) candidateValues.first() else null
					val categoryCallback = CategoryCallback()
					categoryCallback.categoryId = candidateCategoryId
					categoryCallback.anchor = anchor
					categoryCallback.mainFragment = fragment
					categoryCallback.categoryFragment = categoryFragment
					categoryFragment.categoryCallback = categoryCallback
					BaseActivity.attachFragment(base, categoryFragment)
				}
			}
			3 -> {
				val anchor = v as View
				val base = fragment.baseActivity
				if (base != null) {
					val tagFragment = GoodsTagFragment()
					val tagLists = fragment.selectedItems.values.map { goods ->
						val idList = ArrayList<Long>()
						// Tags with a null id are skipped and each list is sorted, so items tagged
						// [2, 1] and [1, 2] count as the same tag set below.
						for (tag in goods.tags) {
							val id = tag.id
							if (id != null) {
								idList.add(id)
							}
						}
						idList.sorted()
					}
					val candidateValues = tagLists.toSet().toList()
					// Lists compare by content, so a tag set is preset only when all selected
					// items carry exactly the same ids; any difference gives null.
					val candidateTagIds = if (candidateValues.size == 1) candidateValues.first() else null
					tagFragment.sortListener = TagCallback(candidateTagIds, anchor, fragment, tagFragment)
					BaseActivity.attachFragment(base, tagFragment)
				}
			}
			4 -> {
				val anchor = v as View
				val notificationIds = fragment.selectedItems.values.map { goods -> goods.notificationId }
				val candidateValues = notificationIds.toSet().toList()
				val candidateNotificationId = if (candidateValues.size == 1) candidateValues.first() else null
				val base = fragment.baseActivity
				if (base != null) {
					val selectFragment = SelectNotificationFragment()
					// The init_notify_id argument is added only when one shared, non-null id
					// exists, since putLong takes a primitive long.
					if (candidateNotificationId != null) {
						val bundle = Bundle()
						bundle.putLong("init_notify_id", candidateNotificationId)
						selectFragment.setArguments(bundle)
					}
					val notificationCallback = NotificationCallback()
					notificationCallback.notificationId = candidateNotificationId
					notificationCallback.anchor = anchor
					notificationCallback.mainFragment = fragment
					notificationCallback.selectFragment = selectFragment
					selectFragment.itemChecker = notificationCallback
					BaseActivity.attachFragment(base, selectFragment)
				}
			}
			5 -> {
				val dialog = v as TipsDialog
				val loadingDialog = fragment.getLoadingDialog(fragment.context)
				if (loadingDialog != null) {
					loadingDialog.show()
				}
				// The selectedItems keys are sent as the ids, e.g. keys 4 and 9 become goodsIds
				// "4,9"; MainFragmentTask gets index 0, unlike the 1 to 5 used by the other cases.
				ShopApi.instance.request("/goods/multi/goods-delete", RequestParams.buildParams(
						arrayOf<Any?>("goodsIds", fragment.selectedItems.keys.joinToString(",")), true
					), MainFragmentTask(fragment, 0)
				)
				// The confirmation dialog closes as soon as the request is issued, without waiting
				// for the reply; the loading dialog is not hidden here.
				dialog.dismiss()
			}
			6 -> {
				val dialog = v as TipsDialog
				val loadingDialog = fragment.getLoadingDialog(fragment.context)
				if (loadingDialog != null) {
					loadingDialog.show()
				}
				// Follows the same flow as case 5, with the goods-used path and task index 1.
				ShopApi.instance.request("/goods/multi/goods-used", RequestParams.buildParams(
						arrayOf<Any?>("goodsIds", fragment.selectedItems.keys.joinToString(",")), true
					), MainFragmentTask(fragment, 1)
				)
				dialog.dismiss()
			}
			7 -> {
				val dialog = v as TipsDialog
				val loadingDialog = fragment.getLoadingDialog(fragment.context)
				if (loadingDialog != null) {
					loadingDialog.show()
				}
				// countMultiItems is called with 1 here and with -1 in case 9, each time with the
				// comma-joined keys and its own task index.
				ShopApi.instance.countMultiItems(1, MainFragmentTask(fragment, 2),
						fragment.selectedItems.keys.joinToString(","))
				dialog.dismiss()
			}
			8 -> {
				val anchor = v as View
				val context = anchor.context
				// The title uses the compact string for exactly one selected item and otherwise
				// formats in the count; confirming runs case 7, so cases 8 and 7 form one
				// confirm-then-send pair.
				val dialog = TipsDialog(
						context, ButtonStyle.DOUBLE, null, if (fragment.selectedItems.size == 1)
						getLocalizedString(R.string.message_delete_goods_title_compact)
						else String.format(getLocalizedString(R.string.message_delete_goods_title), fragment.selectedItems.size),
						String.format(getLocalizedString(R.string.message_delete_goods_prompt),
								String.format(getLocalizedString(R.string.delete_count), 1)),
						0xFF7E68D4.toInt(), getLocalizedString(R.string.button_cancel), DialogCallbackSet.DELETE,
						getLocalizedString(R.string.button_confirm),
						MainFragmentAction(fragment, 7))
				dialog.show()
			}
			9 -> {
				val dialog = v as TipsDialog
				val loadingDialog = fragment.getLoadingDialog(fragment.context)
				if (loadingDialog != null) {
					loadingDialog.show()
				}
				ShopApi.instance.countMultiItems(-1, MainFragmentTask(fragment, 3),
						fragment.selectedItems.keys.joinToString(","))
				dialog.dismiss()
			}
			10 -> {
				val anchor = v as View
				val context = anchor.context
				// Pairs with case 9 the same way, with the use_count text and
				// DialogCallbackSet.USE passed next to the cancel label.
				val dialog = TipsDialog(
						context, ButtonStyle.DOUBLE, null, if (fragment.selectedItems.size == 1)
						getLocalizedString(R.string.message_delete_goods_title_compact)
						else String.format(getLocalizedString(R.string.message_delete_goods_title), fragment.selectedItems.size),
						String.format(getLocalizedString(R.string.message_delete_goods_prompt),
								String.format(getLocalizedString(R.string.use_count), 1)),
						0xFF7E68D4.toInt(), getLocalizedString(R.string.button_cancel), DialogCallbackSet.USE,
						getLocalizedString(R.string.button_confirm),
						MainFragmentAction(fragment, 9))
				dialog.show()
			}
			11 -> {
				val dialog = v as TipsDialog
				val loadingDialog = fragment.getLoadingDialog(fragment.context)
				if (loadingDialog != null) {
					loadingDialog.show()
				}
				// The item cases send the keys under itemIds rather than goodsIds.
				ShopApi.instance.request("/goods/multi/item-used", RequestParams.buildParams(
						arrayOf<Any?>("itemIds", fragment.selectedItems.keys.joinToString(",")), true
					), MainFragmentTask(fragment, 4)
				)
				dialog.dismiss()
			}
			12 -> {
				val anchor = v as View
				val context = anchor.context
				// Confirming runs case 11, while the not-now button goes with
				// ItemDialogCallbacks.DISMISS.
				val dialog = TipsDialog(
						context, ButtonStyle.DOUBLE, null, if (fragment.selectedItems.size == 1)
						getLocalizedString(R.string.message_delete_items_title_compact)
						else String.format(getLocalizedString(R.string.message_delete_items_title), fragment.selectedItems.size),
						getLocalizedString(R.string.message_delete_items_prompt), 0xFF7E68D4.toInt(),
						getLocalizedString(R.string.button_not_now), ItemDialogCallbacks.DISMISS, getLocalizedString(R.string.button_confirm),
						MainFragmentAction(fragment, 11))
				dialog.show()
			}
			13 -> {
				val dialog = v as TipsDialog
				val loadingDialog = fragment.getLoadingDialog(fragment.context)
				if (loadingDialog != null) {
					loadingDialog.show()
				}
				// Sends the delete request for the selected items under itemIds, with task index
				// 5.
				ShopApi.instance.request("/goods/multi/item-delete", RequestParams.buildParams(
						arrayOf<Any?>("itemIds", fragment.selectedItems.keys.joinToString(",")), true
					), MainFragmentTask(fragment, 5)
				)
				dialog.dismiss()
			}
			else -> {
				val anchor = v as View
				val context = anchor.context
				// Every index not matched above lands here and builds the remove prompt, whose
				// confirm button runs case 13.
				val dialog = TipsDialog(
						context, ButtonStyle.DOUBLE, null, if (fragment.selectedItems.size == 1)
						getLocalizedString(R.string.message_remove_items_title_compact)
						else String.format(getLocalizedString(R.string.message_remove_items_title), fragment.selectedItems.size),
						getLocalizedString(R.string.message_remove_goods_prompt), 0xFF7E68D4.toInt(),
						getLocalizedString(R.string.button_not_remove), ItemDialogCallbacks.KEEP, getLocalizedString(R.string.button_confirm),
						MainFragmentAction(fragment, 13))
				dialog.show()
			}
		}
	}
}

/**
 * Defines show() for LoadingDialog in terms of show2(); being private, it is visible only in this
 * file.
 */
private fun LoadingDialog.show() = show2()
