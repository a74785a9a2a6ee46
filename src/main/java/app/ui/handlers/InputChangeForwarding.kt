package app.ui.handlers

import app.slide.EditNameSlideView
import app.slide.EditNameWithColorDialog
import app.slide.RedeemCodeSlideView
import app.slide.RefreshAction
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment

/* What each input panel does when FieldTextWatcher tells it its text changed: it refreshes its counter. */

fun RefreshAction.onInputChanged() = updateCounter()

fun EditNameSlideView.onInputChanged() = updateCounter()

fun RedeemCodeSlideView.onInputChanged() = updateCounter()

/**
 * This dialog's counter method is named refreshCounter; the watcher reaches all four panels
 * through onInputChanged.
 */
fun EditNameWithColorDialog.onInputChanged() = refreshCounter()

/** The phone screen's verify type (what the code is for), as FieldTextWatcher reads it. */
val PhoneVerifyFragment.verifyType: Int
    get() = getVerifyType()
