package com.telbevo.remember.addobj

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ImageSelectCallback
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The picker lists the media store's images, takes at most maxCount picks, and hands them to the form. */
@RunWith(RobolectricTestRunner::class)
class PickImagesTest {

    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA))
            for (file in files) cursor.addRow(arrayOf(file.absolutePath))
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        val files = ArrayList<File>()
    }

    @Test
    fun pickTwoOfThree() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        files.clear()
        for (i in 1..3) {
            val file = File(app.cacheDir, "photo$i.png")
            file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            files.add(file)
        }
        Robolectric.buildContentProvider(Media::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBinding().logoView.performClick()
        TestSupport.advance(600)
        val add = TestSupport.fragment(main, AddObjFragment::class.java, advance = true)
        val photos = add.binding.photoList.adapter as AddImageAdapter

        SelectImageSlideView(main, ImageSelectCallback(photos, 0), 2, false).show()
        TestSupport.advance(600)
        val picker = main.slideViews.filterIsInstance<SelectImageSlideView>().first()
        val grid = picker.binding.thumbList
        val thumbs = grid.adapter as ImagePickerAdapter
        assertEquals(3, thumbs.itemCount)

        for (position in 0..2) tapThumb(grid, position)
        assertEquals(2, thumbs.selectedPaths.size)
        assertTrue(TestSupport.toastText()!!.contains("2"))

        picker.binding.hintText.performClick()
        TestSupport.advance(600)
        assertEquals(thumbs.selectedPaths, photos.images)
    }

    private fun tapThumb(grid: RecyclerView, position: Int) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.border_view)!!.performClick()
        TestSupport.advance(600)
    }
}
