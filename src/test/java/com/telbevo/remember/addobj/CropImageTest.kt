/*
 * Builds the main activity, taps the logo to reach the add form, and opens an image picker whose
 * callback is bound to the form's photo adapter. A 400x300 PNG is set as the picker's captured
 * file before the crop button is tapped, so the crop screen can be awaited with that photo loaded.
 * The crop box's corner is dragged with synthetic touches to half its size, and the title is
 * tapped to confirm. The JPEG written to the cache is then decoded for its bounds only, which must
 * be smaller than the source on both sides.
 */
package com.telbevo.remember.addobj

import com.telbevo.remember.TestSupport
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.ui.handlers.ImageSelectCallback
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The picker's crop button opens the crop screen on the photo; a smaller crop box confirmed writes a smaller image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageTest {

    @Test
    fun cropWritesSmallerImage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBinding().logoView.performClick()
        TestSupport.advance(2000)
        val add = main.supportFragmentManager.fragments.filterIsInstance<AddObjFragment>().first()
        val photos = add.binding.photoList.adapter as AddImageAdapter

        SelectImageSlideView(main, ImageSelectCallback(photos, 0), 2, false).show()
        TestSupport.advance(2000)
        val picker = main.slideViews.filterIsInstance<SelectImageSlideView>().first()
        // The photo the camera would have taken.
        val photo = File(main.cacheDir, "shot.png")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        picker.capturedFile = photo

        picker.binding.cropButton.performClick()
        // Returns null until the crop fragment exists and its image has a drawable, so the wait
        // covers both the fragment transaction and the photo load.
        val crop = TestSupport.waitFor("crop screen", 5000, advance = true) { main.supportFragmentManager.fragments.filterIsInstance<CropImageFragment>().firstOrNull()?.takeIf { it.binding.pinchImage.drawable != null } }
        assertNotNull("crop screen with the photo", crop)
        val cube = crop!!.binding.cropCube
        val box = cube.pointRectF
        // Over 100 on each side, so halving the box still leaves a real crop.
        assertTrue("crop box laid out: $box", box.width() > 100 && box.height() > 100)

        // Drag the bottom-right corner up and left to half the box.
        val x = box.right + cube.getControlPointWidth()
        val y = box.bottom + cube.getControlPointWidth()
        touch(cube, MotionEvent.ACTION_DOWN, x, y)
        // Each move steps a further tenth of the box, so the fifth ends at half, where the up
        // event then lands.
        for (step in 1..5) touch(cube, MotionEvent.ACTION_MOVE, x - box.width() * step / 10, y - box.height() * step / 10)
        touch(cube, MotionEvent.ACTION_UP, x - box.width() / 2, y - box.height() / 2)
        TestSupport.advance(2000)

        crop.binding.titleText.performClick()
        val out = File(File(main.cacheDir, "take_photo_in_app"), "shot_cropped.jpg")
        // The save callback hands the written crop back to the picker as its photo.
        assertNotNull("cropped image written", TestSupport.waitFor("cropped image", 5000, advance = true) { out.takeIf { picker.capturedFile == it } })
        // Reads bounds only, with no pixels decoded; a failed decode leaves -1, which the range
        // check rejects.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val bytes = out.readBytes()
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        assertTrue("cropped ${bounds.outWidth}x${bounds.outHeight} (${bytes.size} bytes) from 400x300",
            bounds.outWidth in 1 until 400 && bounds.outHeight in 1 until 300)
    }

    private fun touch(view: android.view.View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
