package com.telbevo.remember.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between list items: [horizontal] to the right of and [vertical] below every item but the
 * last. [first] and [last] add extra insets around the first and the last item. [flags] is kept as
 * the callers pass it.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    val flags: Int = 0,
    private val first: Rect? = null,
    private val last: Rect? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no spacing.
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        // With a single item it is both first and last, so both extra insets apply and there is no
        // spacing.
        val isLast = position == count - 1
        // Spacing goes only between items, so the last item adds none at its end.
        outRect.set(0, 0, if (isLast) 0 else horizontal, if (isLast) 0 else vertical)
        if (position == 0 && first != null) {
            outRect.left += first.left
            outRect.top += first.top
            outRect.right += first.right
            outRect.bottom += first.bottom
        }
        if (isLast && last != null) {
            outRect.left += last.left
            outRect.top += last.top
            outRect.right += last.right
            outRect.bottom += last.bottom
        }
    }
}
