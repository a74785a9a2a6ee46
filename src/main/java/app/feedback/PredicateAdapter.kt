/*
 * Lets a Kotlin function serve where a java.util.function.Predicate is required: mode 0 calls it
 * as a Function1, any other mode as an ActionFunction, and the result must be a Boolean.
 */
package app.feedback

import app.ui.gallery.ActionFunction
import com.telbevo.remember.ui.base.BaseActivity
import java.util.function.Predicate
import kotlin.jvm.internal.Lambda

// 将 Kotlin Lambda 适配为 java.util.function.Predicate
internal class PredicateAdapter(
    private val function: Lambda<*>,
    private val mode: Int
) : Predicate<Any?> {

    override fun test(obj: Any?): Boolean {
        return when (mode) {
            0 -> (function as Function1<Any?, *>).invoke(obj) as Boolean
            else -> {
                val DEFAULT_REQUEST_CODE = BaseActivity.DEFAULT_REQUEST_CODE
                (function as ActionFunction).invoke(obj) as Boolean
            }
        }
    }
}
