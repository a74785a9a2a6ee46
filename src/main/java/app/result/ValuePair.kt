/*
 * Holds two nullable values with structural equality and supports destructuring through component1
 * and component2.
 */
package app.result

import java.io.Serializable

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuePair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // Null parts count as 0; for example hashes 2 and 5 give 2 * 31 + 5 = 67.
        val result = (first?.hashCode() ?: 0) * 31
        return result + (second?.hashCode() ?: 0)
    }

    operator fun component1(): Any? = first

    operator fun component2(): Any? = second

    override fun toString(): String = "($first, $second)"
}
