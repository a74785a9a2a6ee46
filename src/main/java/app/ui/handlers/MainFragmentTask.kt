/*
 * Handles the result of a request made for MainFragment, with an integer type choosing both the
 * response class and the reaction. Type 6 is parsed as a GoodsCategoryBean, fills the category
 * tabs and then reloads goods. Types 0 to 5 show a success toast, post one EventBus event per
 * selected entry and leave multi-select mode. For types 0 to 5 the loading dialog is dismissed in
 * onFinish and errors are shown as received. Other types replace an empty error message with a
 * hint.
 */
package app.ui.handlers

import org.greenrobot.eventbus.EventBus as AppContainer
import app.event.AppEvents
import app.toast.ToastMessenger as Toaster
import app.openapi.base.AbstractDataHolder
import app.image2.StringUtils
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsCategoryBean
import com.telbevo.remember.ui.fragment.MainFragment

class MainFragmentTask(
    private val fragment: MainFragment,
    private val type: Int
) : AbstractDataHolder<BaseResp>(
    when (type) {
        6 -> {
            GoodsCategoryBean::class.java
        }

        else -> {
            BaseResp::class.java
        }
    }
) {
    // Each of types 0 to 5 casts every selected entry's key to Number before taking its Long
    // value, so a key of another type throws. Types 2 to 5 also cast the value to
    // DisplayGoodsInfoData to send its goodsId.
    override fun onSuccess(resp: BaseResp) {
        when (type) {
            1 -> {
                Toaster.getInstance().showText(getLocalizedString(R.string.all_goods_refresh_success))
                // Whole-goods actions, types 1 and 0, send 4 as the third event argument rather
                // than a goods id.
                fragment.selectedItems.forEach {
                    AppContainer.getDefault().post(
                        AppEvents.EventMessage(
                            AppEvents.GoodsAction.REFRESH_GOODS,
                            (it.key as Number).toLong(),
                            4
                        )
                    )
                }
                // Each branch ends multi-select mode only after every event for the selection has
                // been posted.
                fragment.setMultiSelectMode(false)
            }

            // Types 5 and 0 both report deletion. Type 5 posts REMOVED_ITEM with each entry's
            // goodsId, and type 0 posts REMOVED_GOODS.
            5 -> {
                Toaster.getInstance().showText(getLocalizedString(R.string.goods_delete_success))
                fragment.selectedItems.forEach {
                    AppContainer.getDefault().post(
                        AppEvents.EventMessage(
                            AppEvents.GoodsAction.REMOVED_ITEM,
                            (it.key as Number).toLong(),
                            ((it.value as app.feedback.DisplayGoodsInfoData).goodsId)
                        )
                    )
                }
                fragment.setMultiSelectMode(false)
            }

            // Types 4, 3 and 2 behave the same: each posts REFRESH_ITEM with the entry's goodsId.
            4 -> {
                Toaster.getInstance().showText(getLocalizedString(R.string.all_goods_refresh_success))
                fragment.selectedItems.forEach {
                    AppContainer.getDefault().post(
                        AppEvents.EventMessage(
                            AppEvents.GoodsAction.REFRESH_ITEM,
                            (it.key as Number).toLong(),
                            ((it.value as app.feedback.DisplayGoodsInfoData).goodsId)
                        )
                    )
                }
                fragment.setMultiSelectMode(false)
            }

            2 -> {
                Toaster.getInstance().showText(getLocalizedString(R.string.all_goods_refresh_success))
                fragment.selectedItems.forEach {
                    AppContainer.getDefault().post(
                        AppEvents.EventMessage(
                            AppEvents.GoodsAction.REFRESH_ITEM,
                            (it.key as Number).toLong(),
                            ((it.value as app.feedback.DisplayGoodsInfoData).goodsId)
                        )
                    )
                }
                fragment.setMultiSelectMode(false)
            }

            3 -> {
                Toaster.getInstance().showText(getLocalizedString(R.string.all_goods_refresh_success))
                fragment.selectedItems.forEach {
                    AppContainer.getDefault().post(
                        AppEvents.EventMessage(
                            AppEvents.GoodsAction.REFRESH_ITEM,
                            (it.key as Number).toLong(),
                            ((it.value as app.feedback.DisplayGoodsInfoData).goodsId)
                        )
                    )
                }
                fragment.setMultiSelectMode(false)
            }

            0 -> {
                Toaster.getInstance().showText(getLocalizedString(R.string.goods_delete_success))
                fragment.selectedItems.forEach {
                    AppContainer.getDefault().post(
                        AppEvents.EventMessage(
                            AppEvents.GoodsAction.REMOVED_GOODS,
                            (it.key as Number).toLong(),
                            4
                        )
                    )
                }
                fragment.setMultiSelectMode(false)
            }

            else -> {
                // Only type 6 is parsed as GoodsCategoryBean, so this cast holds for that type.
                // The tabs are filled before loadLegacyGoods is called with false.
                fragment.populateCategoryTabs((resp as GoodsCategoryBean).categories)
                fragment.loadLegacyGoods(false)
            }
        }
    }

    override fun onErrorMessage(msg: String) {
        when (type) {
            // The message goes to showMessage unchanged, even when it is empty.
            5, 4, 3, 2, 1, 0 -> {
                Toaster.getInstance().showMessage(msg)
            }

            else -> {
                // An empty message is replaced by the localized unknown-error hint.
                Toaster.getInstance().showText(if (StringUtils.isEmpty(msg)) {
                    getLocalizedString(R.string.unknown_error_hint)
                } else {
                    msg
                })
            }
        }
    }

    override fun onFinish() {
        when (type) {
            // Only types 0 to 5 close the loading dialog; type 6 and any other type do nothing
            // here. The ?. operator skips dismiss2 when getLoadingDialog returns null.
            5, 4, 3, 2, 1, 0 -> {
                fragment.getLoadingDialog(fragment.context)?.dismiss2()
            }
        }
    }
}
