package app.result

import android.util.Size
import android.view.Surface
import java.io.Serializable

/**
 * Holds a [Surface], its [Size] and a transform matrix.
 *
 * @property surface the [Surface]
 * @property size the size of the surface
 * @property transformMatrix the matrix values, compared by identity
 */
public class SurfaceConfig(
    @JvmField public val surface: Surface?,
    @JvmField public val size: Size?,
    transformMatrix: Any?,
) : Serializable {
    @JvmField
    public val transformMatrix: FloatArray = transformMatrix as FloatArray

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurfaceConfig) return false

        if (surface != other.surface) return false
        if (size != other.size) return false
        // FloatArray equals and hashCode use identity, so equal contents in separate arrays make
        // configs unequal.
        if (!transformMatrix.equals(other.transformMatrix)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = surface?.hashCode() ?: 0
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + transformMatrix.hashCode()
        return result
    }

    /**
     * The matrix prints as an array reference, not its values.
     */
    override fun toString(): String = "($surface, $size, $transformMatrix)"
}
