/*
 * Runs the add-object screen's click actions, with each instance bound to one action by index and
 * invoked with the clicked View, which it does not read. An action either works on the fragment
 * directly, calls ShopApi.instance, or hands off to an object built from the fragment and context,
 * such as ScanResultHandler, SaveObjAction or GoodsSearchCallback.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.view.View
import app.api.ShopApi
import app.coroutines.CoroutineLauncher
import listener.SkuUnitListener
import app.slide.BarcodeDisplaySlideView
import app.image2.StringUtils
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda<Unit>(1), where 1 is the arity of the single View parameter, so an instance can
 * be passed wherever a (View) -> Unit is expected.
 */
class AddObjClickHandler(
    private val fragment: AddObjFragment,
    private val context: Context,
    private val index: Int
) : Lambda<Unit>(1), (View) -> Unit {

    // index selects which click action of the add-object form this handler runs
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                val goodsDetail = fragment.goodsDetail
                if (goodsDetail != null) {
                    AddObjFragment.fillFromGoodsDetail(fragment, context, goodsDetail)
                }
            }

            1 -> {
                // With a barcode already known, it shows that barcode in a BarcodeDisplaySlideView
                // and attaches a SkuUnitListener after show(). Without one, it calls markApp with
                // "bottom" and requests camera permission, as index 2 does with "top".
                if (!StringUtils.isEmpty(fragment.barcode)) {
                    val baseActivity: BaseActivity<*>? = fragment.baseActivity
                    if (baseActivity != null) {
                        val slideView = BarcodeDisplaySlideView(baseActivity, fragment.barcode)
                        slideView.show()
                        slideView.listener = SkuUnitListener(fragment, context)
                    }
                } else {
                    ShopApi.instance.markApp("add_goods_scan", "bottom")
                    AddObjFragment.requestCameraPermission(fragment, ScanResultHandler(context, fragment))
                }
            }

            2 -> {
                ShopApi.instance.markApp("add_goods_scan", "top")
                AddObjFragment.requestCameraPermission(fragment, ScanResultHandler(fragment, context))
            }

            3 -> {
                val activity: Activity? = fragment.baseActivity
                if (activity != null) {
                    val currentFocus = activity.currentFocus
                    currentFocus?.clearFocus()
                }
                val scope = CoroutineLauncher.scope()
                CoroutineLauncher.launch(scope, null, { SaveObjAction(fragment, context)() }, 3)
            }

            else -> {
                val loadingDialog = fragment.getLoadingDialog(context)
                if (loadingDialog != null) {
                    loadingDialog.show2()
                }
                ShopApi.instance.listGoods(null, 1, null, null, GoodsSearchCallback(fragment, context, 1))
            }
        }
    }
}
