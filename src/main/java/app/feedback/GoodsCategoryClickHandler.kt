/*
 * Click callback for a goods-category row. Its behavior is fixed by which public constructor built
 * it: the (adapter, holder, data) order toggles single selection, and the (holder, adapter, data)
 * order opens a rename panel. Selecting redraws the old and clicked rows, sets or clears the
 * adapter's selectedCategory and reports the new value to the adapter's listener. Renaming closes
 * the row's swipe menu, then builds an EditNameSlideView from the adapter's dataHolder triple,
 * hooks a dismiss listener to it, stores it on the fragment and shows it.
 */
package app.feedback

import android.content.Context
import android.view.View
import app.slide.EditNameSlideView
import app.ui.handlers.GoodsCategoryDismissListener
import app.ui.handlers.GoodsCategoryRenameHandler
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment

/**
 * kind is set only by the two secondary constructors below, to 0 (select) or 1 (rename).
 */
class GoodsCategoryClickHandler private constructor(
    private val kind: Int,
    private val holder: BaseViewBindingViewHolder,
    private val adapter: GoodsCategoryAdapter,
    private val data: GoodsCategoryData
) : (View) -> Unit {

    constructor(
        adapter: GoodsCategoryAdapter,
        holder: BaseViewBindingViewHolder,
        data: GoodsCategoryData
    ) : this(0, holder, adapter, data)

    constructor(
        holder: BaseViewBindingViewHolder,
        adapter: GoodsCategoryAdapter,
        data: GoodsCategoryData
    ) : this(1, holder, adapter, data)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val before = adapter.items
                val position =
                    before.indexOfFirst { (it as GoodsCategoryData).id == adapter.selectedCategory?.id }
                val payload = adapter.imagePayload
                if (position != -1) {
                    adapter.notifyItemChanged(position, payload)
                }
                // These calls come before selectedCategory changes. RecyclerView rebinds on a
                // later layout pass, when the new selection is already set.
                adapter.notifyItemChanged(holder.bindingAdapterPosition, payload)
                adapter.selectedCategory =
                    if (data.id == adapter.selectedCategory?.id) {
                        null
                    } else {
                        data
                    }
                adapter.listener?.onCategoryChanged(adapter.selectedCategory)
            }
            else -> {
                val helpBinding = holder.binding as SkuUnitItemBinding
                // The swipe menu closes before any of the early returns below, so it closes even
                // when no panel opens.
                helpBinding.slideLayout.reset()
                val dataHolder =
                    adapter.dataHolder
                        ?: return
                // A category without an id can't be renamed, so the click stops here.
                if (data.id == null) {
                    return
                }
                // The triple must hold the fragment first, a Context second and the adapter third,
                // or these casts throw.
                val fragment = dataHolder.first as GoodsCategoryFragment
                // With no host activity there is nothing to show the panel in.
                val context = fragment.baseActivity ?: return
                val editNameView = EditNameSlideView(
                    context,
                    getLocalizedString(R.string.rename_category),
                    data.name ?: "",
                    GoodsCategoryRenameHandler(
                        fragment,
                        dataHolder.second as Context,
                        data,
                        dataHolder.third as GoodsCategoryAdapter,
                        0
                    )
                )
                val dismissListener =
                    GoodsCategoryDismissListener(fragment, 1)
                editNameView.dismissListeners.add(dismissListener)
                fragment.keyboardView = editNameView
                editNameView.show()
            }
        }
    }
}

/** Closes the row's swipe menu. */
private fun com.telbevo.remember.widget.SlideItemViewGroup.reset() = closeItem()
