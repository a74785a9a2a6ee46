/*
 * Holds one Matrix pool and one RectF pool shared by all callers, which take objects through
 * pollOrCreate and give them back through the recycle methods. Recycling appends to the pool's
 * LinkedList only while it holds fewer than 16 entries, and extra objects are dropped.
 */
package app.ui.animation

import android.graphics.Matrix
import android.graphics.RectF
import java.util.LinkedList

object GeometryPools {
    val matrixPool = GeometryObjectPool(0)
    val rectPool = GeometryObjectPool(1)

    fun obtainMatrix(): Matrix {
        val ret = matrixPool.pollOrCreate() as Matrix
        return ret
    }

    fun obtainMatrixCopy(matrix: Matrix?): Matrix {
        val ret  =  matrixPool.pollOrCreate() as Matrix
        if (matrix != null) {
            ret.set(matrix)
        }
        return ret
    }

    /**
     * Reads each scale as the length of a matrix row. A scale of 2 rotated 90 degrees stores 0, -2
     * and 2, 0, which gives 2 for both axes, and a null matrix gives 0, 0.
     */
    fun getMatrixScale(matrix: Matrix?): FloatArray {
        if (matrix != null) {
            val tmp = FloatArray(9)
            matrix.getValues(tmp)
            return floatArrayOf(
                Math.sqrt((tmp[0] * tmp[0] + tmp[1] * tmp[1]).toDouble()).toFloat(),
                Math.sqrt((tmp[3] * tmp[3] + tmp[4] * tmp[4]).toDouble()).toFloat()
            )
        } else {
            return floatArrayOf(0f, 0f)
        }
    }

    fun obtainRect(f: Float, f2: Float, f3: Float, f4: Float): RectF {
        val ret = rectPool.pollOrCreate() as RectF
        // All four edges are overwritten, so nothing left in a reused rectangle shows through.
        ret.set(f, f2, f3, f4)
        return ret
    }

    /** The same as [obtainRect]. */
    fun obtainRectF(f: Float, f2: Float, f3: Float, f4: Float): RectF = obtainRect(f, f2, f3, f4)

    /** The same as [recycleRect]. */
    fun recycleRectF(rectF: RectF) = recycleRect(rectF)

    fun recycleRect(rectF: RectF) {
        rectPool.value.let { rectPool->
        rectPool as LinkedList<Any>
        if (rectPool.size < 16) {
            rectPool.offer(rectF)
        }
        }
    }

    fun recycleMatrix(matrix: Matrix) {
        matrixPool.value.let { matrixPool->
        matrixPool as LinkedList<Any>
        if (matrixPool.size < 16) {
            (matrixPool).offer(matrix)
        }
        }
    }
}
