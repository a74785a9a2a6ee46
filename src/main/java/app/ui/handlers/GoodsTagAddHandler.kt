/*
 * Turns the name and color entered in an EditNameWithColorDialog into a /goods/tag/add request.
 * The loading dialog shown here is not dismissed in this class. The adapter, dialog, fragment and
 * activity are handed to TaskResultCallback along with the request.
 */
package app.ui.handlers

import app.api.ShopApi
import app.image2.RequestParams
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import app.slide.EditNameWithColorDialog

class GoodsTagAddHandler(private val fragment: GoodsTagFragment,
																			private val activity: BaseActivity<*>,
																			private val adapter: GoodsTagAdapter
): (String, Int, EditNameWithColorDialog) -> Unit {
	override fun invoke(newName: String, color: Int, slideView: EditNameWithColorDialog) {
		val loading = fragment.getLoadingDialog(activity)
		loading?.show2()
		val shopApi = ShopApi.instance
		shopApi.request(
			"/goods/tag/add",
			RequestParams.buildParams(arrayOf("name", newName, "color", color),true),
			TaskResultCallback(adapter,slideView,fragment,activity)
		)
	}
}
