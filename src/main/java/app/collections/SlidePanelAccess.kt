package app.collections

import androidx.viewbinding.ViewBinding
import app.slide2.SlidePanel

/** The panel's binding, for callers that ask for it as getBinding(). */
fun <T : ViewBinding> SlidePanel<T>.getBinding(): T = binding

/** Closes the panel with its dismiss animation (SlidePanel.onDismiss). */
fun SlidePanel<*>.dismiss() = onDismiss()
