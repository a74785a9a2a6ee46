/*
 * Supplies pooled geometry objects and passes 5 to ObjectPool. A poolType of 0 yields Matrix
 * instances and any other value yields RectF, and convert hands back the same object reset to
 * identity or emptied.
 */
package app.ui.animation

import android.graphics.Matrix
import android.graphics.RectF
import app.openapi.base.AbstractDataHolder

class GeometryObjectPool(val poolType: Int) : ObjectPool(5) {
    override fun createDefault(): Any {
        return when (poolType) {
            0 -> Matrix()

            else -> RectF()
        }
    }

    override fun convert(value: Any): Any {
        return when (poolType) {
            0 -> {
                (value as Matrix).reset()
                return value

            }

            else -> {
                (value as RectF).setEmpty()
                value
            }
        }
    }
}
