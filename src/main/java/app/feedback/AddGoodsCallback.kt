/*
 * A shared zero-argument function that does nothing and returns Unit, reused through instance.
 */
package app.feedback

import kotlin.jvm.internal.Lambda

// 无操作的 Function0，直接返回 Unit
internal class AddGoodsCallback(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any {
        return Unit
    }

    companion object {
        @JvmField
        val instance: AddGoodsCallback = AddGoodsCallback(0)
    }
}
