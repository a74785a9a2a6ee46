/*
 * One TextWatcher serves several screens, with kind choosing both how target is cast and what
 * happens after each edit. Kinds 0 and 2 fade and scale an icon in or out as the field becomes
 * non-empty or empty, and cap the phone or name field at its last 11 characters. Kind 1 shows the
 * search icon while the search input has text. Kinds 3 to 6 only call the dialog's onInputChanged,
 * and any other kind keeps a stockpile adjustment in range. Only afterTextChanged does work; the
 * other two callbacks are empty.
 */
package app.ui.handlers

import android.text.Editable
import android.text.TextWatcher
import anim.AnimationInterpolators
import com.telbevo.remember.data.HistoryAction
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.fragment.UserFragment
import app.collections.ArrayUtils
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.slide.EditNameWithColorDialog
import widget.InputDialog
import app.slide.StockpileSlideView
import widget.TextInputDialog
import widget.ValueInputDialog
import app.image2.StringUtils
import Utils.NumberParser

/**
 * target must be the type that the kind's branch casts it to: PhoneVerifyFragment for 0,
 * SearchFragment for 1, UserFragment for 2, the four dialogs for 3 to 6 and StockpileSlideView
 * otherwise. A mismatch throws ClassCastException on the first edit.
 */
class FieldTextWatcher(val target: Any, val kind: Int) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // A null Editable does nothing here, but kind 1 below never reads s, so it runs even
            // then.
            0 -> if (s != null) {
                val isEmpty = StringUtils.isEmpty(s)
                val fragment = target as PhoneVerifyFragment
                val binding = fragment.getBinding()
                if (!isEmpty) {
                    ViewUtils2.fadeIn(binding.logoImage, 200L)
                    binding.logoImage.animate()?.apply {
                        scaleX(1f)
                        scaleY(1f)
                        duration = 200L
                        interpolator =
                            AnimationInterpolators.scaleInterpolator
                        start()
                    }
                } else {
                    ViewUtils2.fadeOut(binding.logoImage, 200L)
                    binding.logoImage.animate()?.apply {
                        scaleX(0f)
                        scaleY(0f)
                        duration = 200L
                        interpolator =
                            AnimationInterpolators.scaleInterpolator
                        start()
                    }
                }
                // The 11-character cap applies only for verify types 1, 2, 4 and 5; for other
                // types, or for shorter text, setMaxLength is given -1.
                if (s.length >= 11 && ArrayUtils.contains(
                    arrayOf(1, 2, 4, 5),
                    fragment.verifyType)
                ) {
                    if (ViewUtils3.getMaxLength(binding.phoneInput) != 11) {
                        ViewUtils3.setMaxLength(binding.phoneInput, 11)
                    }
                    if (s.length > 11) {
                        // Keeps the last 11 characters, so 13 typed characters lose the first 2.
                        // Writing the text back re-enters this watcher, and with exactly 11
                        // characters this branch does nothing more.
                        binding.phoneInput.setTextKeepState(s.delete(0, s.length - 11))
                    }
                } else {
                    ViewUtils3.setMaxLength(binding.phoneInput, -1)
                }
            }
            1 -> {
                val fragment = target as SearchFragment
                val binding = fragment.getBinding()
                val deleteCountText = binding.searchIcon
                // Reads the search input directly rather than s, and uses a 100 ms fade with no
                // scaling, unlike the 200 ms fade and scale of kinds 0 and 2.
                val countLength = binding.searchInput.text.length

                if (countLength > 0) {
                    ViewUtils2.fadeIn(deleteCountText, 100L)
                } else {
                    ViewUtils2.fadeInvisible(100L, deleteCountText)
                }
            }
            2 -> if (s != null) {
                val isEmpty = StringUtils.isEmpty(s)
                val fragment = target as UserFragment
                val binding = fragment.guest2Binding
                if (!isEmpty) {
                    binding?.let { ViewUtils2.fadeIn(it.iconImage, 200L) }
                    binding?.iconImage?.animate()?.apply {
                        scaleX(1f)
                        scaleY(1f)
                        duration = 200L
                        interpolator =
                            AnimationInterpolators.scaleInterpolator
                        start()
                    }
                } else {
                    binding?.let { ViewUtils2.fadeOut(it.iconImage, 200L) }
                    binding?.iconImage?.animate()?.apply {
                        scaleX(0f)
                        scaleY(0f)
                        duration = 200L
                        interpolator =
                            AnimationInterpolators.scaleInterpolator
                        start()
                    }
                }

                // This follows the same 11-character rule as kind 0 but has no verify-type check.
                // Every binding use is null-guarded, so a missing guest binding skips the view
                // changes.
                if (s.length >= 11) {
                    if (binding == null || ViewUtils3.getMaxLength(binding.nameInput) != 11) {
                        binding?.let { ViewUtils3.setMaxLength(it.nameInput, 11) }
                    }
                    if (s.length > 11) {
                        binding?.nameInput?.setTextKeepState(s.delete(0, s.length - 11))
                    }
                } else {
                    binding?.let { ViewUtils3.setMaxLength(it.nameInput, -1) }
                }
            }
            3 -> {
                val dialog = target as InputDialog
                dialog.onInputChanged()
            }
            4 -> {
                val dialog = target as TextInputDialog
                dialog.onInputChanged()
            }
            5 -> {
                val dialog = target as EditNameWithColorDialog
                dialog.onInputChanged()
            }
            6 -> {
                val dialog = target as ValueInputDialog
                dialog.onInputChanged()
            }
            else -> {
                val view = target as StockpileSlideView
                val binding = view.binding
                // Edits made while the field is unfocused are ignored.
                if (binding.editText.hasFocus()) {
                    val amount = NumberParser.parseOrNull(s.toString())
                    amount?.let {
                        // Clamps the parsed amount to the range 1 to 99999999, so "0" gives 1 and
                        // "123456789" gives 99999999. Text that does not parse leaves adjustCount
                        // unchanged.
                        view.adjustCount = ViewUtils2.maxInt(1,
                            ViewUtils2.minInt(99999999, it.toInt()))
                    }
                    // Taking away, opening and using subtract from the stockpile, adding adds to
                    // it, and any other action leaves the count as is.
                    val finalCount = when (view.historyAction) {
                        HistoryAction.TAKEN_AWAY_ITEM, HistoryAction.OPENED_ITEM, HistoryAction.USED_ITEM -> view.currentStockpileCount - view.adjustCount
                        HistoryAction.ADDED_ITEM -> view.currentStockpileCount + view.adjustCount
                        else -> view.currentStockpileCount
                    }

                    // A result below zero puts the current count back into the field. With 5 in
                    // stock, taking away 8 gives -3, so the text becomes "5". That re-enters this
                    // watcher and yields 0, which ends the loop.
                    if (finalCount < 0) {
                        binding.editText.setTextKeepState("${view.currentStockpileCount}")
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
