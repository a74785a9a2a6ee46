/*
 * A callback whose behaviour is picked by a mode number; it reads, sets, submits or resets the
 * opened and used counts of a ModifyOpenRecordDialog. Modes 0 and 1 act on the opened count, and 2
 * and 3 on the used count. Mode 4 submits the record. Any other mode restores both counts from the
 * dialog's stored totals.
 */
package app.slide

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Count modes: -1 returns the current count, a positive value is applied and -1 returned
class ModifyOpenRecordHandler(
    private val owner: ModifyOpenRecordDialog,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any {
        return when (mode) {
            1 -> {
                // The cast throws if the argument is not an Int. Zero or a negative value other
                // than -1 changes nothing and still yields -1, so invoke(0) returns -1.
                val delta = value as Int
                if (delta == -1) {
                    owner.currentOpenedCount
                } else {
                    if (delta > 0) {
                        owner.setCurrOpenedCount(delta)
                    }
                    -1
                }
            }

            0 -> {
                val delta = value as Int
                if (delta == -1) {
                    owner.currentOpenedCount
                } else {
                    if (delta > 0) {
                        owner.setCurrOpenedCount(delta)
                    }
                    -1
                }
            }

            3 -> {
                val delta = value as Int
                if (delta == -1) {
                    owner.currentUsedCount
                } else {
                    if (delta > 0) {
                        owner.setCurrUsedCount(delta)
                    }
                    -1
                }
            }

            2 -> {
                val delta = value as Int
                if (delta == -1) {
                    owner.currentUsedCount
                } else {
                    if (delta > 0) {
                        owner.setCurrUsedCount(delta)
                    }
                    -1
                }
            }

            4 -> {
                // Submission runs in a new MainScope coroutine, so invoke returns Unit before the
                // submit finishes.
                MainScope().launch { SubmitOpenRecord(owner).submit() }
                Unit
            }

            else -> {
                // The animations take the current counts as their start values, so they must run
                // before the current counts are overwritten with the stored ones. The date field
                // is then rewritten in yyyy.MM.dd form.
                owner.animateCountChange(owner.binding.updateOpenRecordSlideViewEditText1, owner.binding.updateOpenRecordSlideViewTextView1, owner.currentOpenedCount, owner.openedCount)
                owner.animateCountChange(owner.binding.updateOpenRecordSlideViewEditText2, owner.binding.updateOpenRecordSlideViewTextView2, owner.currentUsedCount, owner.usedCount)
                owner.setCurrOpenedCount(owner.openedCount)
                owner.setCurrUsedCount(owner.usedCount)
                owner.binding.updateOpenRecordSlideViewEditText3.setText(com.bumptech.glide.liiilil.ll111ii(owner.openedDateTime, "yyyy.MM.dd"))
                Unit
            }
        }
    }
}
