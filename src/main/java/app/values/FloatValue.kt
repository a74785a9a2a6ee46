package app.values

/** A float produced by a one-argument lambda (IndexedFunction), readable as any Number. */
class FloatValue(val value: Float) : Number() {
    /**
     * Narrowing goes through Int. For example, 300.7f becomes 300 and then the byte 44; -1.9f
     * becomes -1.
     */
    override fun toByte(): Byte = value.toInt().toByte()
    override fun toDouble(): Double = value.toDouble()
    override fun toFloat(): Float = value
    override fun toInt(): Int = value.toInt()
    override fun toLong(): Long = value.toLong()
    /**
     * Goes through Int like toByte, so the fraction is truncated toward zero first.
     */
    override fun toShort(): Short = value.toInt().toShort()
    override fun toString(): String = value.toString()
}
