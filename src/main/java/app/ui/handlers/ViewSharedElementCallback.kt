/*
 * Supplies an image transition with the target for one fixed view, which must be an ImageView or
 * the cast fails. It reads the view's screen position, size, drawable and scale type. Each corner
 * radius is half the view's width.
 */
package app.ui.handlers

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.image2.PathCallback

class ViewSharedElementCallback(private val kind: Int, private val normalView: View) : PathCallback() {

    override fun getSharedElementInfo(name: String?): TransitionDstViewInfo? {

        val location = IntArray(2)
        val size  = IntArray(2)
        val imageDrawable: Drawable
        val scaleType: ImageView.ScaleType
        // Kind 0 returns from inside this branch; every other kind falls through to identical
        // steps below.
        when(kind){
            0->{
                normalView.getLocationOnScreen(location)
                imageDrawable=(normalView as  ImageView).drawable
                size[0]=(normalView as  ImageView).width
                size[1]=(normalView as  ImageView).height

                // Eight floats give an x and a y radius for each of the four corners; a 120 px
                // wide view gets 60 for each.
                val radii = FloatArray(8)
                for (i in radii.indices) {
                    radii[i] = ((normalView as  ImageView).width / 2.0f)
                }
                scaleType  = (normalView as  ImageView).scaleType

                return  TransitionDstViewInfo(imageDrawable,location,size,radii,scaleType)
            }
        }
        // The name argument is not used, so every name gets this same view's values.
        normalView.getLocationOnScreen(location)
        imageDrawable=(normalView as  ImageView).drawable
        size[0]=(normalView as  ImageView).width
        size[1]=(normalView as  ImageView).height

        val radii = FloatArray(8)
        for (i in radii.indices) {
            radii[i] = ((normalView as  ImageView).width / 2.0f)
        }
        scaleType  = (normalView as  ImageView).scaleType


        return  TransitionDstViewInfo(imageDrawable,location,size,radii,scaleType)
    }
}
