/*
 * Routes picks from the add-object screen's three dropdowns into AddObjFragment, with index
 * choosing the dropdown: 0 the count type, 1 the expired type, any other value the open-expired
 * type. A pick that carries a flagItem stores it on the fragment, writes the item's displayContent
 * into the matching selector and closes that dropdown. setSelectable drives the same dropdown
 * through its toggle.
 */
package app.ui.handlers

import android.os.Bundle
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.xiaomi.push.service.l1IIi11i
import app.ui.animation.SelectTypeItem
import app.ui.animation.SelectionCallback

class AddObjFragmentCallback(val fragment: AddObjFragment, val index: Int) : SelectionCallback {
      

    override fun onSelectionChanged(item: SelectTypeItem) {
        when (index) {
            0 -> {
                val tag = item.flagItem
                // An item without a value opens the unit picker
                if (tag == null) {
                    // With no baseActivity the tap does nothing.
                    val attached = fragment.baseActivity
                    if (attached != null) {
                        val defaultUnit = fragment.notificationTitle
                        val unitFragment = UnitFragment()
                        val args = Bundle()
                        // The current notificationTitle travels to the picker under the key
                        // default_selected_unit.
                        args.putString("default_selected_unit", defaultUnit)
                        unitFragment.setArguments(args)
                        unitFragment.pickerHost = l1IIi11i(4, fragment, unitFragment)
                        BaseActivity.attachFragment(attached, unitFragment)
                    }
                } else {
                    // The tag is kept in string form in notificationTitle, the same value later
                    // handed to the unit picker.
                    fragment.notificationTitle = tag.toString()
                    val binding = fragment.binding as AddObjFragmentBinding
                    binding.typeSelector.currentSelectedItemText = item.displayContent
                    AddObjFragment.toggleCountTypeDropdown(fragment, false)
                }
            }
            1 -> {
                // Here flagItem must be an Int; null or any other type makes the cast throw.
                val expiredType = item.flagItem as Int
                fragment.expiredType = expiredType
                val binding = fragment.binding as AddObjFragmentBinding
                binding.statusSelector.currentSelectedItemText = item.displayContent
                AddObjFragment.toggleExpiredTypeDropdown(fragment, false)
            }
            else -> {
                val openExpiredType = item.flagItem as Int
                fragment.openExpiredType = openExpiredType
                // Only this branch refreshes the expired hint, after the new value is stored.
                fragment.updateExpiredHint()
                val binding = fragment.binding as AddObjFragmentBinding
                binding.levelSelector.currentSelectedItemText = item.displayContent
                AddObjFragment.toggleOpenExpiredTypeDropdown(fragment, false)
            }
        }
    }

    /**
     * Passes selectable straight to the same toggle that onSelectionChanged calls with false after
     * a pick.
     */
    override fun setSelectable(selectable: Boolean) {
        when (index) {
            0 -> { AddObjFragment.toggleCountTypeDropdown(fragment, selectable) }
            1 -> { AddObjFragment.toggleExpiredTypeDropdown(fragment, selectable) }
            else -> { AddObjFragment.toggleOpenExpiredTypeDropdown(fragment, selectable) }
        }
    }
}
