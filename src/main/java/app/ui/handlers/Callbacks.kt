package app.ui.handlers

import Callbacks.ResultListener as TwoValueListener

/** A step that PreviewImagesFragment runs once its pager is ready (selector mode); it gets the fragment. */
interface Callbacks : (Any?) -> Any? {
    /** Gets a result and where it came from (a scanned code and the scan view). */
    interface ResultListener : TwoValueListener

    /** Called with the dialog whose button was pressed. */
    interface Callback : (Any) -> Unit
}
