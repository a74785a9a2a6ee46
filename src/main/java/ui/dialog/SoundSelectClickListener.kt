/*
 * Handles taps on the sound choice in SoundSelectDialog. The index given at construction decides
 * which of the two buttons shows the player icon, and the listener stores the matching
 * selectedType on the dialog.
 */
package ui.dialog

import android.view.View
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SoundSelectDialogBinding

class SoundSelectClickListener(
    val dialog: SoundSelectDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 selects type 0. Any other index, not only 1, swaps the icons and selects type 1.
        when (index) {
            0 -> {
                (dialog.binding as SoundSelectDialogBinding).playButton.setImageResource(R.mipmap.player)
                (dialog.binding as SoundSelectDialogBinding).closeButton.setImageResource(R.mipmap.silent)
                dialog.selectedType = 0
            }
            else -> {
                (dialog.binding as SoundSelectDialogBinding).playButton.setImageResource(R.mipmap.silent)
                (dialog.binding as SoundSelectDialogBinding).closeButton.setImageResource(R.mipmap.player)
                dialog.selectedType = 1
            }
        }
    }
}
