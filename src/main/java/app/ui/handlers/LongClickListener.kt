package app.ui.handlers

import android.view.View
import app.util2.fadeIn
import com.telbevo.remember.databinding.HistorySearchItemBinding
import com.telbevo.remember.ui.fragment.WebFragment

/**
 * Both branches consume the long press by returning true.
 */
class LongClickListener(private val target: Any, private val type: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when (type) {
            0 -> {
                (target as HistorySearchItemBinding).deleteIcon.fadeIn()
                true
            }
            else -> {
                val fragment = target as WebFragment
                // Set before onBackPressed, so the back handling already sees the flag.
                fragment.isBackDisabled = true
                fragment.baseActivity?.onBackPressed()
                true
            }
        }
    }
}

/** The web screen's flag that lets the next back press close it. */
private var WebFragment.isBackDisabled: Boolean
    get() = backDisabled
    set(value) {
        backDisabled = value
    }
