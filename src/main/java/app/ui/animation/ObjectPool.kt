package app.ui.animation

import java.util.LinkedList

/**
 * Base of the geometry pools: [value] is the queue of spare objects. A taken object is a new one
 * when the queue is empty, else the head of the queue passed through [convert] (which resets it).
 * Recycling offers objects back to [value] (GeometryPools caps each queue).
 */
abstract class ObjectPool(@JvmField val size: Int) {
    @JvmField
    val value: Any = LinkedList<Any>()

    abstract fun createDefault(): Any

    abstract fun convert(value: Any): Any

    @Suppress("UNCHECKED_CAST")
    fun pollOrCreate(): Any? {
        // value is always the LinkedList created above, so the cast holds.
        val queue = value as LinkedList<Any>
        // poll removes the head, so one queued object is never handed out twice.
        return if (queue.size == 0) createDefault() else convert(queue.poll()!!)
    }
}
