/*
 * Holds where an image sits on screen and how it is drawn. equals, hashCode and toString are
 * written out because the generated versions would treat the radius array by reference. These
 * versions compare, hash and print the array's contents instead.
 */
package app.ui.handlers

import android.widget.ImageView

data class TransitionData(
    val locationX: Int,
    val locationY: Int,
    val width: Int,
    val height: Int,
    val scaleType: ImageView.ScaleType,
    val radius: FloatArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TransitionData

        if (locationX != other.locationX) return false
        if (locationY != other.locationY) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (scaleType != other.scaleType) return false
        // Two instances holding equal radii in separate arrays still count as equal.
        if (!radius.contentEquals(other.radius)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locationX
        result = 31 * result + locationY
        result = 31 * result + width
        result = 31 * result + height
        // scaleType enters the hash by its ordinal, which stays consistent with equals comparing
        // the enum values.
        result = 31 * result + scaleType.ordinal
        result = 31 * result + radius.contentHashCode()
        return result
    }

    override fun toString(): String {
        val s = radius.contentToString()
        return "ArchiveDetailTransitionData(locationX=$locationX, locationY=$locationY, width=$width" +
            ", height=$height, scaleType=$scaleType, radius=$s)"
    }
}
