/*
 * Shows a goods detail "more" menu whose label and icon say whether the goods is in a shopping
 * list. The constructor flag gives the initial state, which `bindState` renders.
 * `getGoodsShoppingListExists` takes `ShoppingListExistsEvent`s on the main thread while the popup
 * is registered with `EventBus`, updates the flag and re-renders. The two rows hand this popup and
 * index 0 or 1 to `GoodsHistoryAction`. `showAtLocation` prepares focus and clipping and then
 * shifts the popup 15dp up and left.
 */
package app.popup

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.color.ColorUtils
import app.event.ShoppingListExistsEvent
import app.util2.dpToPx
import app.util2.getLocalizedString
import app.util2.setDebouncedClickListener
import app.util2.setShapeBackground
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsDetailMorePopupBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsMorePopup internal constructor(
    val activity: BaseActivity<*>,
    val goodsId: Long,
    val listId: Long?,
    val goods: GoodsDetailBean,
    var shoppingListExists: Boolean
) : PopupWindow(activity) {
    init {
        val goodsDetailMorePopupBinding = GoodsDetailMorePopupBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.goods_detail_more_popup, null, false)
        )


        contentView = goodsDetailMorePopupBinding.rootLayout
        this.height = activity.dpToPx(110F) + activity.dpToPx(30F)

        this.animationStyle = R.style.AnimPopup

        val strokeColor = ColorUtils.darken(-328966)
        // Only the top row gets the rounded background; the bottom row keeps its layout styling.
        val left0 = goodsDetailMorePopupBinding.topLayout
        left0.setShapeBackground(
            color = -328966,
            strokeColor = strokeColor,
            strokeWidth = 0
        )
        left0.setDebouncedClickListener(GoodsHistoryAction(this, 0))

        goodsDetailMorePopupBinding.bottomLayout.setDebouncedClickListener(GoodsHistoryAction(this, 1))

        // Renders the state passed to the constructor before any event arrives.
        bindState(goodsDetailMorePopupBinding)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGoodsShoppingListExists(e: ShoppingListExistsEvent) {
        // Events for other goods are ignored, so several popups can listen at once.
        if (goodsId != e.goodsId) return
        shoppingListExists = e.exists
        // The flag has already changed before rebinding. If rebinding fails, the error is
        // swallowed and the old label stays until the next successful bind.
        try {
            bindState(GoodsDetailMorePopupBinding.bind(contentView))
        } catch (ignored: Exception) {
        }
    }


    /**
     * When the goods is in a list it shows the check icon and the `pop_sl_in` text, and otherwise
     * the other icon and `pop_sl_not_in`.
     */
    fun bindState(goodsDetailMorePopupBinding: GoodsDetailMorePopupBinding) {
        val shoppingListExists = this.shoppingListExists
        val labelText = goodsDetailMorePopupBinding.labelText
        val iconImage = goodsDetailMorePopupBinding.iconImage
        if (shoppingListExists) {
            iconImage.setImageResource(R.drawable.ic_batch_check1)
            labelText.text = getLocalizedString(R.string.pop_sl_in)
        } else {
            iconImage.setImageResource(R.drawable.ic_batch_public1)
            labelText.text = getLocalizedString(R.string.pop_sl_not_in)
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        this.setBackgroundDrawable(BitmapDrawable())

        this.isFocusable = true
        this.isOutsideTouchable = false
        val decorView = parent?.rootView as? ViewGroup
        decorView?.let {
            it.clipToPadding = false
            it.clipChildren = false
        }
        // Unlike `CustomPopup`, this shift is always 15dp.
        super.showAtLocation(parent, gravity, x - activity.dpToPx(15f), y - activity.dpToPx(15f))
    }
}
