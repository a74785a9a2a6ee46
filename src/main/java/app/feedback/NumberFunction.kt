/*
 * Wraps one outside numeric helper as a one-argument function object; both shared instances, index
 * 0 and 1, pass their Number argument to it the same way, and a non-Number argument throws
 * ClassCastException.
 */
package app.feedback

import app.callbacks.Callback
import com.umeng.analytics.pro.iIi1I11l_2
import kotlin.jvm.internal.Lambda

class NumberFunction(arity: Int, val index: Int) : Lambda<Any?>(arity), Callback {

    companion object {
        @JvmField val INSTANCE_0 = NumberFunction(1, 0)
        @JvmField val INSTANCE_1 = NumberFunction(1, 1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> iIi1I11l_2.lllii1i1(p1 as Number)
            else -> iIi1I11l_2.lllii1i1(p1 as Number)
        }
    }
}
