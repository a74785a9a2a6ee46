package app.ui.handlers

import androidx.viewbinding.ViewBinding
import app.slide2.SlidePanel
import com.telbevo.remember.ui.base.BaseFragment

/**
 * The handlers read a screen's or a slide view's binding as getBinding(), the name Java callers
 * see for the `binding` property; these give Kotlin callers the same name.
 */
fun <T : ViewBinding> BaseFragment<T>.getBinding(): T = binding

/**
 * Same name as for screens, so handlers read views from panels and screens alike.
 */
fun <T : ViewBinding> SlidePanel<T>.getBinding(): T = binding

/** Closes a slide view the way its own close paths do (onDismiss). */
fun SlidePanel<*>.dismiss() = onDismiss()
