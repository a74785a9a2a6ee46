/*
 * Scrolls the main goods list back to its top when clicked. If the adapter is a
 * DisplayGoodsAdapter and the layout manager is linear, it first jumps near the top when the last
 * visible item lies past a limit: 10 for StyleA, 25 for StyleB. It then smooth-scrolls to position
 * 0, so the animated part covers at most that many rows.
 */
package app.ui.handlers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.PreviewStyle
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.MainFragment

class MainRecyclerScrollLambda(private val fragment: MainFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val recyclerView = (fragment.binding as MainFragmentBinding).mainRecycler
        // When the adapter is not a DisplayGoodsAdapter, no scroll happens at all.
        val adapter = recyclerView.adapter as? DisplayGoodsAdapter ?: return
        val lm = (fragment.binding as MainFragmentBinding).mainRecycler.layoutManager
        if (lm is LinearLayoutManager) {
            when {
                // In StyleA with item 40 last visible, the list jumps to 10 and then animates up;
                // with item 8 last visible there is no jump.
                adapter.displayStyle == PreviewStyle.StyleA && lm.findLastVisibleItemPosition() > 10 ->
                    (fragment.binding as MainFragmentBinding).mainRecycler.scrollToPosition(10)
                adapter.displayStyle == PreviewStyle.StyleB && lm.findLastVisibleItemPosition() > 25 ->
                    (fragment.binding as MainFragmentBinding).mainRecycler.scrollToPosition(25)
            }
        }
        (fragment.binding as MainFragmentBinding).mainRecycler.smoothScrollToPosition(0)
    }
}
