/*
 * Click action for the goods detail screen. The two constructors take the same three values in
 * different orders, and that order alone fixes kind 0 or kind 1. Kind 0 opens a two-button confirm
 * dialog, whose confirm button is wired to GoodsDetailClickHandler2. Kind 1 flips the fragment's
 * item sort order, runs a short fade animator and reloads the items.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import anim.AnimationInterpolators
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

class GoodsDetailClickAction : (View) -> Unit {

    private val kind: Int
    private val fragment: GoodsDetailFragment
    private val context: Context
    private val bean: GoodsDetailBean

    constructor(
        bean: GoodsDetailBean,
        context: Context,
        fragment: GoodsDetailFragment
    ) {
        this.kind = 0
        this.bean = bean
        this.context = context
        this.fragment = fragment
    }

    constructor(
        fragment: GoodsDetailFragment,
        context: Context,
        bean: GoodsDetailBean
    ) {
        this.kind = 1
        this.fragment = fragment
        this.context = context
        this.bean = bean
    }

    override fun invoke(view: View) {
        when (this.kind) {
            0 -> {
                // The dialog shows the first image, or null when images is null or empty; the
                // cancel button uses EmptyCallback.DEFAULT.
                TipsDialog(this.context,
                    ButtonStyle.DOUBLE,
                    this.bean.images?.firstOrNull(),
                    getLocalizedString(R.string.delete_goods),
                    getLocalizedString(R.string.delete_goods_desc),
                    0,
                    getLocalizedString(R.string.cancel),
                    EmptyCallback.DEFAULT,
                    getLocalizedString(R.string.extend),
                    GoodsDetailClickHandler2(this.fragment, this.bean, 1)
                ).show()
            }
            else -> {
                // toggles the item sort order between 1 and 2
                if (this.fragment.itemsSort == 1) {
                    // Any sort value other than 1 becomes 1.
                    this.fragment.itemsSort = 2
                } else {
                    this.fragment.itemsSort = 1
                }

                // Animates from 1 to 0 over 200 ms with a decelerate curve, driving
                // AnimationUpdateListener kind 0.
                val animation = ValueAnimator.ofFloat(1f, 0f)
                animation.addUpdateListener(AnimationUpdateListener(this.fragment, 0))
                animation.duration = 200L
                animation.interpolator = AnimationInterpolators.DECELERATE
                animation.start()

                animation.addListener(GoodsDetailAnimatorListener(this.fragment, 1))
                animation.start()

                // The animator is handed to DispatchLambda kind 1 together with the fragment, so
                // the load result can act on it.
                this.fragment.loadGoodsItems(context, this.bean,
                    DispatchLambda(1, animation, this.fragment))
            }
        }
    }
}
