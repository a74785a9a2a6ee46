package app.dialog

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.telbevo.remember.R

/**
 * Asks whether to add a new goods or to add the item to an existing goods; each choice calls its
 * listener with this dialog, which the listener dismisses.
 */
class AddGoodsChoiceDialog(
    context: Context,
    private val onNewGoods: (Any?) -> Unit,
    private val onExistingGoods: (Any?) -> Unit
) : Dialog(context) {
    init {
        val density = context.resources.displayMetrics.density
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // 16dp in pixels, e.g. 48 px at density 3; truncated, not rounded.
        val pad = (16 * density).toInt()
        layout.setPadding(pad, pad, pad, pad)
        // List order is screen order: new goods above existing goods.
        for ((textId, action) in listOf(R.string.add_obj_choice_new to onNewGoods, R.string.add_obj_choice_existing to onExistingGoods)) {
            val option = TextView(context)
            option.setText(textId)
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            option.setPadding(pad, pad, pad, pad)
            // this is the dialog here, not the tapped TextView.
            option.setOnClickListener { action(this) }
            layout.addView(option)
        }
        setContentView(layout)
    }
}
