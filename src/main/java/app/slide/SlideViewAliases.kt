package app.slide

import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.ui.slideview.SelectImageSlideView

/** The picker's camera steps on the UI thread: kind 0 resumes the camera, any other pauses it. */
typealias UpdateRunnable = SelectImageSlideViewTask
/**
 * A second name for the same task type; kind still decides between resume and pause.
 */
typealias SelectImageRunnable = SelectImageSlideViewTask

/** The activity a slide panel was opened on (its host). */
val SelectImageSlideView.activity: BaseActivity<*>
    get() = hostActivity

/**
 * Both panel types expose hostActivity under the name activity that the handlers use.
 */
val ScanSlideView.activity: BaseActivity<*>
    get() = hostActivity

/** The picked paths in selection order (cropped copies preferred). */
fun com.telbevo.remember.ui.adapter.ImagePickerAdapter.getSelectedPaths(): ArrayList<String> = selectedPaths

/** Sets the listener the popup's click handlers read back from owner (the folder list's chooser). */
fun app.popup.CustomPopup.setOwner(listener: Any?) {
    // The popup's click handlers find the chooser here, so this must be set before they run.
    owner = listener
}
