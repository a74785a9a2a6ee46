package app.ui.handlers

import app.slide.EditNameSlideView
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.fragment.UnitFragment
import app.toast.ToastMessenger as Toaster

/**
 * Name sheet result for units: mode 2 adds a new unit at the top, mode 3 renames sku. A name already
 * in the list is refused. The list is then saved through UnitFragment.submitUnitUpdate.
 */
class UnitNameSubmitListener(
    val sku: String,
    val adapter: SkuUnitAdapter,
    val fragment: UnitFragment,
    val mode: Int
) : (String, EditNameSlideView) -> Unit {
    override fun invoke(name: String, view: EditNameSlideView) {
        // A name equal to sku passes, so keeping a unit's own name is not refused.
        if (name != sku && adapter.units.contains(name)) {
            Toaster.getInstance().showText(getLocalizedString(R.string.unit_exists))
            return
        }
        if (mode == 2) {
            adapter.units.add(0, name)
            adapter.notifyItemInserted(0)
        } else {
            // If sku is not in the list, nothing is replaced, but the default check and the save
            // still run.
            val index = adapter.units.indexOf(sku)
            if (index >= 0) {
                adapter.units[index] = name
                adapter.notifyItemChanged(index)
            }
            // The default unit follows its rename, so it still names an entry in the list.
            if (adapter.selectedSku == sku) adapter.selectedSku = name
        }
        // With no default unit yet, the first one becomes it so the list can be saved.
        if (adapter.selectedSku.isEmpty()) adapter.selectedSku = name
        // Saved before the sheet closes; the save runs even when the list did not change.
        UnitFragment.submitUnitUpdate(fragment)
        view.dismiss()
    }
}
