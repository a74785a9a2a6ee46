/*
 * Robolectric tests of picking images into the add form. A test-only ContentProvider, registered
 * under MediaStore.AUTHORITY, answers every query with one DATA row per file in the shared files
 * list. stockMediaStore fills that list with PNGs it writes to the cache directory after granting
 * the permissions. Each test opens the add form, opens a SelectImageSlideView, taps thumbnails in
 * a grid laid out at a fixed size, confirms with the hint text, and checks the paths the
 * AddImageAdapter holds. photosReachTheGoods follows a picked photo further, through preview,
 * zoom, crop, removal and upload with the goods. TextsTest also calls stockMediaStore, so files is
 * static state rebuilt on each call.
 */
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
import android.os.SystemClock
import android.view.MotionEvent
import com.telbevo.remember.Backend
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.widget.PinchImageView
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import java.net.URL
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
import app.feedback.ImageItem
import app.popup.CustomPopup
import com.telbevo.remember.databinding.SelectImageFolderPopupBinding
import org.junit.Assert.assertFalse

/** The picker lists the media store's images, takes at most maxCount picks, and hands them to the form, where they are previewed, cropped, removed and uploaded with the goods. */
@RunWith(RobolectricTestRunner::class)
class PickImagesTest {

    /**
     * Only query answers; the uri, projection, selection and sort are ignored, and the other
     * methods write nothing.
     */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA))
            // files is read at query time, so paths added after stocking, such as the folder
            // copies, show up on the next query.
            for (file in files) cursor.addRow(arrayOf(file.absolutePath))
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Shared by the provider and the tests; stockMediaStore clears it, and tests may append to
         * it.
         */
        val files = ArrayList<File>()

        /** Grants the picker's permissions and fills the media store with [count] PNG photos named [name]1, [name]2, ... */
        fun stockMediaStore(count: Int, width: Int = 40, height: Int = 40, name: String = "photo") {
            val app = RuntimeEnvironment.getApplication()
            // Grants both the newer media permission and the older storage one, plus the camera,
            // so the picker's permission checks pass on any SDK level.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            // Cleared before writing, so the list holds exactly [count] files even after an
            // earlier test.
            files.clear()
            for (i in 1..count) files.add(File(app.cacheDir, "$name$i.png").apply {
                // PNG is lossless, so the quality argument of 100 has no effect; the file exists
                // only to have a real image at its path.
                outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            })
            // Registering the provider under the media authority routes the picker's media store
            // queries to Media.
            Robolectric.buildContentProvider(Media::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        }
    }

    @get:Rule
    val backend = Backend(fresh = false)

    /** Three photos in the media store, the permissions granted, and the add form opened from the bottom bar. */
    private fun openForm(): Pair<MainActivity, AddObjFragment> {
        // Three photos of 400 by 300 pixels.
        stockMediaStore(3, 400, 300)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom bar's logo view opens the add form; the advance lets its transition finish.
        main.getBinding().logoView.performClick()
        TestSupport.advance(600)
        return main to TestSupport.fragment(main, AddObjFragment::class.java, advance = true)
    }

    @Test
    fun pickTwoOfThree() {
        val (main, add) = openForm()
        val photos = add.binding.photoList.adapter as AddImageAdapter

        // A limit of 2 picks, with the callback writing into the form's photo adapter.
        SelectImageSlideView(main, ImageSelectCallback(photos, 0), 2, false).show()
        TestSupport.advance(600)
        val picker = main.slideViews.filterIsInstance<SelectImageSlideView>().first()
        val grid = picker.binding.thumbList
        val thumbs = grid.adapter as ImagePickerAdapter
        // Three thumbnails, one per stocked photo; positions 0 to 2 are all photos here.
        assertEquals(3, thumbs.itemCount)

        // Tapping all three under a limit of 2 leaves two selected, and the refusal toast names
        // the limit.
        for (position in 0..2) tapThumb(grid, position)
        assertEquals(2, thumbs.selectedPaths.size)
        assertTrue(TestSupport.toastText()!!.contains("2"))

        picker.binding.hintText.performClick()
        TestSupport.advance(600)
        // The selected paths reach the form in the order they were picked.
        assertEquals(thumbs.selectedPaths, photos.images)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photosReachTheGoods() {
        backend.signIn("13800000006")
        val (main, add) = openForm()
        val row = add.binding.photoList
        val photos = row.adapter as AddImageAdapter

        // the add tile opens the picker; the two photos picked show in the form's row
        tapPhoto(row, 0)
        val picker = TestSupport.waitFor("the picker", advance = true) { main.slideViews.filterIsInstance<SelectImageSlideView>().firstOrNull() }
        TestSupport.advance(600)
        for (position in 1..2) tapThumb(picker.binding.thumbList, position)  // 0 is the camera tile
        picker.binding.hintText.performClick()
        TestSupport.advance(600)
        // Positions 1 and 2 map to the first two stocked files, in that order.
        assertEquals(files.take(2).map { it.absolutePath }, photos.images)

        // the first opens its preview: a double tap zooms it, the crop button crops it and the crop takes its place
        tapPhoto(row, 0)
        val preview = TestSupport.fragment(main, PreviewImagesFragment::class.java, advance = true)
        // The page counts only once its drawable is loaded.
        val page = TestSupport.waitFor("the previewed photo", advance = true) { shownPage(preview)?.takeIf { it.drawable != null } }
        TestSupport.waitUntil("the pager shown once the opening transition ends", advance = true) { preview.binding.imagePager.alpha == 1f }
        // Times 0 and 120 are multiples of 120 and send ACTION_DOWN; 60 and 180 send ACTION_UP.
        // That makes two down-up pairs within 180 ms, a double tap.
        for (time in longArrayOf(0, 60, 120, 180)) touch(page, if (time % 120 == 0L) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, time)
        TestSupport.advance(600)
        assertTrue("zoomed", shownPage(preview)!!.isScaled())
        // This button on the preview opens the crop screen for the shown photo.
        preview.binding.previousImage.performClick()
        val crop = TestSupport.waitFor("the crop screen", advance = true) { main.supportFragmentManager.fragments.filterIsInstance<CropImageFragment>().firstOrNull()?.takeIf { it.binding.pinchImage.drawable != null } }
        TestSupport.advance(600)
        // The crop's title text finishes the crop; its output path, under cropped_images, replaces
        // the first photo in the form.
        crop.binding.titleText.performClick()
        val cropped = TestSupport.waitFor("the crop in the form", advance = true) { photos.images[0].takeIf { it.contains("cropped_images") } }
        preview.binding.closeImage.performClick()
        TestSupport.waitUntil("the preview closed", advance = true) { !preview.isAdded }

        // the second is removed from its preview
        tapPhoto(row, 1)
        // A new preview is required: the closed one may still be in the list, so it is excluded by
        // identity and by having a view.
        val second = TestSupport.waitFor("the second preview", advance = true) { main.supportFragmentManager.fragments.filterIsInstance<PreviewImagesFragment>().firstOrNull { it !== preview && it.view != null } }
        TestSupport.advance(600)
        // This button removes the shown photo, leaving only the crop in the form.
        second.binding.nextImage.performClick()
        TestSupport.waitUntil("the second photo removed", advance = true) { photos.images == listOf(cropped) }

        // saving uploads the crop; the goods' image at the stand-in is that upload
        add.binding.codeInput.setText("Vase")
        add.binding.priceInput.setText("2030.01.31")
        add.binding.deleteHint.performClick()
        val stored = TestSupport.waitFor("Vase stored", advance = true) {
            backend.post("/search/goods", "content" to "Vase").getJSONArray("list").optJSONObject(0)
        }
        val images = backend.post("/goods/detail", "goods_id" to stored.getLong("id")).getJSONArray("images")
        assertEquals(1, images.length())
        // The upload is checked by bytes: the stored image's URL must serve exactly the cropped
        // file.
        assertArrayEquals(File(cropped).readBytes(), URL(images.getString(0)).readBytes())
    }

    /**
     * With photos in two folders, the picker's Folders button lists them; tapping one closes the list, names
     * the folder in the title and lists only its photos, which are picked into the form.
     */
    @Test
    fun choosingAFolderListsItsPhotos() {
        val (main, add) = openForm()
        val trip = File(RuntimeEnvironment.getApplication().cacheDir, "Trip").apply { mkdirs() }
        // Copies of the first photo go into a second folder and are appended to files, so queries
        // now return five paths.
        for (name in listOf("beach.png", "dune.png")) files.add(files[0].copyTo(File(trip, name), overwrite = true))
        tapPhoto(add.binding.photoList, 0)
        val picker = TestSupport.waitFor("the picker", advance = true) { main.slideViews.filterIsInstance<SelectImageSlideView>().firstOrNull() }
        TestSupport.advance(600)
        // The gallery button opens the folder list popup.
        picker.binding.galleryButton.performClick()
        val popup = TestSupport.waitFor("the folder list") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? CustomPopup }
        val rows = SelectImageFolderPopupBinding.bind(popup.contentView).folderList
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { TestSupport.texts(it).contains("Trip") }
        // A folder row shows its name, then its photo count.
        assertEquals(listOf("Trip", "2"), TestSupport.texts(row))
        row.performClick()
        TestSupport.advance(600)
        assertFalse(popup.isShowing)
        assertEquals("Trip", picker.binding.titleText.text.toString())
        val thumbs = picker.binding.thumbList.adapter as ImagePickerAdapter
        // Only the two copies, the last two files, are listed once the folder is chosen.
        assertEquals(files.takeLast(2).map { it.absolutePath }, thumbs.items.map { (it as ImageItem).path })
        // Adapter position 1 is tapped; the form then holds only the last copy's path.
        tapThumb(picker.binding.thumbList, 1)
        picker.binding.hintText.performClick()
        TestSupport.advance(600)
        assertEquals(listOf(files.last().absolutePath), (add.binding.photoList.adapter as AddImageAdapter).images)
    }

    /** The photo row's view holder at [position], scrolled to as a swipe would, tapped. */
    private fun tapPhoto(row: RecyclerView, position: Int) {
        // Scrolling first creates the holder, since findViewHolderForAdapterPosition finds only
        // laid-out rows.
        row.scrollToPosition(position)
        TestSupport.advance(200)
        TestSupport.waitFor("photo $position in the row", advance = true) { row.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        TestSupport.advance(600)
    }

    private fun shownPage(preview: PreviewImagesFragment): PinchImageView? {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        val pages = preview.binding.imagePager.getChildAt(0) as RecyclerView
        // The current page's PinchImageView, or null while its holder is not laid out.
        return pages.findViewHolderForAdapterPosition(preview.binding.imagePager.currentItem)?.itemView?.findViewById(R.id.image_view)
    }

    private fun touch(view: View, action: Int, time: Long) {
        val start = SystemClock.uptimeMillis()
        // Each event gets its own down time, taken at the call, with the event time offset by
        // [time], at the view's center.
        val event = MotionEvent.obtain(start, start + time, action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        // The event goes back to the MotionEvent pool after dispatch.
        event.recycle()
    }

    private fun tapThumb(grid: RecyclerView, position: Int) {
        // An exact 1080 by 1920 measure and layout makes the grid bind its holders under
        // Robolectric; without it, the lookup below could be null and the !! would throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // The tap goes to the thumbnail's border view, the part that takes the selection click.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.border_view)!!.performClick()
        TestSupport.advance(600)
    }
}
