/*
 * Handles enter keys for two screens, chosen by kind. Kind 0 treats the fragment as an
 * AddObjFragment and only hides the keyboard and clears focus. Any other kind treats it as a
 * SearchFragment and runs a search on the trimmed input text. The fragment is cast on every key
 * press, so it must match the kind it was created with.
 */
package app.ui.handlers

import android.view.KeyEvent
import android.view.View
import app.image2.StatusBarUtils
import com.telbevo.remember.databinding.SearchFragmentBinding
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.SearchFragment

class EnterKeyListener(private val fragment: BaseFragment<*>, private val kind: Int) :
    View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = fragment as AddObjFragment
                // Enter is consumed on both key down and key up, so the view never sees it; any
                // other key passes through unhandled.
                return if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    val activity = fragment.baseActivity
                    if (activity != null) {
                        StatusBarUtils.hideKeyboard(activity, activity.window)
                        val currentFocusedView = activity.currentFocus
                        currentFocusedView?.clearFocus()
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                val fragment = fragment as SearchFragment
                if (keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_SEARCH
                    || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                ) {
                    // Acting only on ACTION_DOWN runs one search per press instead of two; this
                    // branch expects a non-null event.
                    if (event!!.action == KeyEvent.ACTION_DOWN) {
                        val activity = fragment.baseActivity
                        if (activity != null) {
                            StatusBarUtils.hideKeyboard(activity, activity.window)
                        }

                        val search = (fragment.binding as SearchFragmentBinding).searchInput.text.toString().trim()
                        fragment.performSearch(search)
                    }
                }
                // Returns false even after a search, so the view still receives the key as well.
                return false
            }
        }
    }
}
