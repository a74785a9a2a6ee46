/*
 * Receives a goods request result for AddObjFragment and acts on it by kind. The response class
 * given to the base holder follows kind: 1 parses a GoodsListBean, any other value a
 * GoodsDetailBean. Kind 0 stores the detail on the fragment, fills the form from it and launches a
 * fade-in coroutine; the list kind either shows a toast when the list is empty or opens a
 * SearchFragment. onFinish closes the fragment's loading dialog.
 */
package app.ui.handlers

import android.content.Context
import app.coroutines.CoroutineLauncher
import app.toast.ToastMessenger
import app.openapi.base.AbstractDataHolder
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsListBean
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.SearchFragment

/**
 * 物品请求回调：kind 0 处理物品详情，其它 kind 处理物品列表并打开搜索页
 */
class GoodsSearchCallback(
    private val fragment: AddObjFragment,
    private val context: Context,
    private val kind: Int
) : AbstractDataHolder<BaseResp>(
    if (kind == 1) GoodsListBean::class.java else GoodsDetailBean::class.java
) {

    override fun onSuccess(resp: BaseResp) {
        when (kind) {
            0 -> {
                val detail = resp as GoodsDetailBean
                fragment.goodsDetail = detail
                AddObjFragment.fillFromGoodsDetail(fragment, context, detail)
                CoroutineLauncher.launch(
                    CoroutineLauncher.scope(),
                    null,
                    { AddObjFadeInCoroutine(fragment).fadeIn() },
                    3
                )
            }
            else -> {
                val list = resp as GoodsListBean
                // An empty list only shows a toast; no search page is opened.
                if (list.list.isEmpty()) {
                    ToastMessenger.getInstance()
                        .showText(getLocalizedString(R.string.e_no_detail))
                } else {
                    // Without an activity nothing is opened.
                    val activity = fragment.baseActivity ?: return
                    val searchFragment = SearchFragment()
                    // The new search page reports picks through a SearchResultListener of kind 1
                    // bound to that same page.
                    searchFragment.goodsListener =
                        SearchResultListener(searchFragment, 1)
                    BaseActivity.attachFragment(activity, searchFragment)
                }
            }
        }
    }

    override fun onErrorMessage(msg: String) {
        when (kind) {
            0 -> {
                ToastMessenger.getInstance().showMessage(msg)
                // A failed detail load shows the server message and leaves the page through back
                // navigation.
                fragment.baseActivity?.onBackPressed()
            }
            else -> {
                // A failed list load still opens the search page, the same as a non-empty result.
                val activity = fragment.baseActivity ?: return
                val searchFragment = SearchFragment()
                searchFragment.goodsListener =
                    SearchResultListener(searchFragment, 1)
                BaseActivity.attachFragment(activity, searchFragment)
            }
        }
    }

    override fun onFinish() {
        fragment.getLoadingDialog(context)?.dismiss2()
    }
}
