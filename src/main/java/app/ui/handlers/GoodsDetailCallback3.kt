/*
 * Handles the goods-detail reply for a barcode. On success it opens a QrCodeDialog with the bean
 * and the fragment's bring data, but only while the fragment has a host activity. Errors branch on
 * index and on code -10400. onFinish then dismisses the loading dialog.
 */
package app.ui.handlers

import app.api.ShopApi
import app.image2.RequestParams
import app.toast.ToastMessenger
import android.content.Context
import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.fragment.AddObjFragment
import ui.dialog.QrCodeDialog

class GoodsDetailCallback3(
	private val fragment: AddObjFragment,
	private val context: Context,
	private val barcode: String,
	private val index: Int
) : AbstractDataHolder<GoodsDetailBean>(GoodsDetailBean::class.java) {

	override fun onSuccess(baseResp: GoodsDetailBean) {
		val bean = baseResp as GoodsDetailBean
		val hostActivity = fragment.baseActivity
		if (hostActivity != null) {
			val bringData = fragment.buildBringData()
			QrCodeDialog(context, bean, hostActivity, bringData).show()
		}
	}

	override fun onErrorCode(msg: String, code: Int) {
		// With index 0, code -10400 only shows and stores the barcode on the fragment. With any
		// other index, the same code starts a /goods/barcode/info request handled by
		// AddObjCallback with 2.
		if (index == 0) {
			if (code == -10400) {
				fragment.showBarcode(barcode)
				fragment.barcode = barcode
			} else {
				ToastMessenger.getInstance().showMessage(msg)
			}
			return
		}
		if (code == -10400) {
			// The loading dialog here is looked up with fragment.context, while onFinish uses the
			// context passed to the constructor.
			var loading = fragment.getLoadingDialog(fragment.context)
			loading?.show2()
			ShopApi.instance.request(
				"/goods/barcode/info",
				RequestParams.buildParams(arrayOf("barcode", barcode),true),
				AddObjCallback(fragment,2))
		} else {
			ToastMessenger.getInstance().showMessage(msg)
		}
	}

	override fun onFinish() {
		var loading = fragment.getLoadingDialog(context)
		loading?.dismiss2()
	}

}
