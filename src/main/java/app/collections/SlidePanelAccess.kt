package app.collections

import androidx.viewbinding.ViewBinding
import app.slide2.SlidePanel

/**
 * The panel's binding, for callers that ask for it as getBinding() (and cast it to the panel's
 * binding class; a Java panel that extends the raw SlidePanel has no binding type to infer).
 */
fun SlidePanel<*>.getBinding(): ViewBinding = binding

/** Closes the panel with its dismiss animation (SlidePanel.onDismiss). */
fun SlidePanel<*>.dismiss() = onDismiss()
