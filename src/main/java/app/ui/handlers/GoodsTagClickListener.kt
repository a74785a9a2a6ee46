/*
 * Handles a click by opening a GoodsTagFragment on the fragment's host activity. Its sortListener
 * is a TagSelectListener built from this row's index, the AddObjFragment and its binding. Nothing
 * opens when the fragment has no baseActivity.
 */
package app.ui.handlers

import android.view.View
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import common.TagSelectListener

class GoodsTagClickListener(
    private val fragment: AddObjFragment,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        val binding = fragment.binding as AddObjFragmentBinding
        fragment.baseActivity?.let { activity ->
            BaseActivity.attachFragment(activity, GoodsTagFragment().apply {
                sortListener = TagSelectListener(index, fragment, 2, binding)
            })
        }
    }
}
