/*
 * Passes a clicked goods entry's info to the adapter listener's addItem. Every position branch,
 * including the fallback, makes the same call, so the position does not change the result. A null
 * listener makes the click do nothing.
 */
package app.feedback

import android.view.View
import app.feedback.DisplayGoodsInfo as GoodsItem
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter

class GoodsClickListener(val adapter: DisplayGoodsAdapter, val item: GoodsItem, val position: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        when(position) {
            0 -> {
                adapter.listener?.addItem(item.info)
            }
            1 -> {
                adapter.listener?.addItem(item.info)
            }
            2 -> {
                adapter.listener?.addItem(item.info)
            }
            3 -> {
                adapter.listener?.addItem(item.info)
            }
            4 -> {
                adapter.listener?.addItem(item.info)
            }
            5 -> {
                adapter.listener?.addItem(item.info)
            }
            else -> {
                adapter.listener?.addItem(item.info)
            }
        }
    }
}
