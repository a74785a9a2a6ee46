/*
 * Checks barcode reading without a camera. Bitmaps, either blank or with an EAN-13 drawn by ZXing,
 * are turned into hand-built YUV_420_888 ImageProxy frames and fed to ScanCodeAnalyzer, whose
 * results reach a ValueSelectionListener on a ScanSlideView through UrlFetcher. A shadow replaces
 * YuvImage.compressToJpeg during these tests with a conversion written in Kotlin. The form tests
 * sign in, grant the camera, tap a field that opens a scanner, and drive a fresh analyzer for that
 * scanner with four frames. They then follow the outcome into dialogs, fragments and the backend's
 * endpoints.
 */
package com.telbevo.remember.addobj

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.OutputStream
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import android.media.Image
import android.util.Size
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import app.model.UrlFetcher
import android.Manifest
import android.view.View
import org.robolectric.Shadows.shadowOf
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import com.telbevo.remember.TextsTest
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.ScanResultFragment
import org.robolectric.shadows.ShadowDialog
import ui.dialog.QrCodeDialog
import app.slide.ValueSelectionListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.utils.ScanCodeAnalyzer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/** The scanner's analyzer decodes real frames (an EAN-13 image yields its digits, a blank one nothing), and the add form's scans lead on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanTest.NativeYuvImage::class])
class ScanTest {
    @get:Rule
    val backend = Backend(fresh = false)

    /**
     * Robolectric's native graphics has no YuvImage: its JPEG encoder (a native method) writes
     * nothing. This does what the platform does: NV21 to pixels, then a JPEG of them.
     */
    @Implements(YuvImage::class)
    class NativeYuvImage {
        // Robolectric injects the YuvImage being shadowed, which gives access to its data and
        // size.
        @RealObject
        lateinit var real: YuvImage

        @Implementation
        fun compressToJpeg(rect: Rect, quality: Int, stream: OutputStream): Boolean {
            val data = real.yuvData
            val w = real.width
            val h = real.height
            val pixels = IntArray(rect.width() * rect.height())
            for (j in rect.top until rect.bottom) for (i in rect.left until rect.right) {
                // Luma is one byte per pixel with row length w; and 0xFF turns the signed byte
                // into 0 to 255.
                val y = (data[j * w + i].toInt() and 0xFF)
                // Reads the layout as NV21: interleaved V,U pairs follow the w*h luma bytes, one
                // pair per 2x2 block, so a chroma row is w bytes. With w=640 and h=320, pixel
                // (5,3) gives c = 204800 + 640 + 4 = 205444.
                val c = w * h + (j / 2) * w + (i / 2) * 2
                // Subtracting 128 centres chroma, so a neutral 128 adds nothing and r, g and b all
                // equal y.
                val v = (data[c].toInt() and 0xFF) - 128
                val u = (data[c + 1].toInt() and 0xFF) - 128
                // coerceIn clamps overshoot: y 250 with v 20 gives 278, which is stored as 255.
                val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
                pixels[(j - rect.top) * rect.width() + (i - rect.left)] = Color.rgb(r, g, b)
            }
            val bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }
    }

    @Test
    fun analyzerReadsEan13() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = ScanSlideView(activity)
        // A thread-safe list, so values added from whatever thread the listener runs on are seen
        // by the asserts.
        val read = CopyOnWriteArrayList<String>()
        view.setListener(object : ValueSelectionListener {
            override fun onValueSelected(value: String) {
                read.add(value)
            }
        })
        val analyzer = ScanCodeAnalyzer(Size(640, 320), UrlFetcher(view))

        // a frame with no code gives nothing
        repeat(4) { analyzer.analyze(frame(blank())) }
        TestSupport.advance(1000)
        assertTrue(read.isEmpty())

        // the code must be read in four frames in a row before it is taken
        repeat(4) { analyzer.analyze(frame(ean13("4006381333931"))) }
        TestSupport.advance(1000)
        // Expects exactly one value: the four matching frames yield a single delivery.
        assertEquals(listOf("4006381333931"), read)
    }

    /** The add form, opened from the bottom bar's centre button, signed in; the camera is granted. */
    private fun openForm(): Pair<MainActivity, AddObjFragment> {
        backend.signIn("13800000005")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Granted on the shadow application, so permission checks for the camera pass.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.getBinding().logoView.performClick()
        return main to TestSupport.fragment(main, AddObjFragment::class.java, advance = true)
    }

    /** Taps [button], which opens a scanner, and has the scanner's analyzer read [code] (frames come off no camera here). */
    private fun scan(main: MainActivity, button: View, code: String) {
        // Holds the scanner already open before the tap, if any; the wait below compares by
        // identity, so only a newly opened scanner is taken.
        val before = main.slideViews.filterIsInstance<ScanSlideView>().lastOrNull()
        button.performClick()
        val scanner = TestSupport.waitFor("the scanner", advance = true) { main.slideViews.filterIsInstance<ScanSlideView>().lastOrNull()?.takeIf { it !== before } }
        // A fresh analyzer is tied to this scanner through UrlFetcher and given four frames, the
        // run the analyzer needs.
        val analyzer = ScanCodeAnalyzer(Size(640, 320), UrlFetcher(scanner))
        repeat(4) { analyzer.analyze(frame(ean13(code))) }
    }

    @Test
    fun bottomScanKeepsTheCode() {
        val (main, add) = openForm()
        // a code a goods already holds: its duplicate dialog
        backend.post("/goods/add", "name" to "Cocoa", "barcode" to "6901234567892")
        scan(main, add.binding.nameLayout, "6901234567892")
        // as? yields null for any other dialog, so the wait ends only on a QrCodeDialog that is
        // showing.
        val duplicate = TestSupport.waitFor("the duplicate dialog", advance = true) { (ShadowDialog.getLatestDialog() as? QrCodeDialog)?.takeIf { it.isShowing } }
        TextsTest.assertSaysWhatItDoes(main, "duplicate dialog")
        // Dismissed so the form is in front for the second scan.
        duplicate.dismiss()

        // a code no goods holds: the form keeps it, shows it in the name row and saves it with the goods
        scan(main, add.binding.nameLayout, "4006381333931")
        TestSupport.waitUntil("the code in the form", advance = true) { add.barcode == "4006381333931" }
        assertEquals("4006381333931", add.binding.nameLabel.text.toString())
        // codeInput takes the goods name and priceInput a date string; the deleteHint tap then
        // sends the form, as the wait for the stored goods shows.
        add.binding.codeInput.setText("Soap")
        add.binding.priceInput.setText("2030.01.31")
        add.binding.deleteHint.performClick()
        // Searching the backend by the code finds Soap only if the goods was saved with it.
        TestSupport.waitUntil("Soap stored with its code", advance = true) { backend.postForm("/search/goods", "content=4006381333931").contains("Soap") }
    }

    @Test
    fun topScanShowsProductInfoAndReportsWrongInfo() {
        val (main, add) = openForm()
        backend.server.addBarcodeInfo("6901234567892", "Green tea")
        scan(main, add.binding.nameIcon, "6901234567892")
        val result = TestSupport.fragment(main, ScanResultFragment::class.java, advance = true)
        TextsTest.assertSaysWhatItDoes(main, "scan result")
        // hintText opens the wrong-info report, which is checked after 300 ms of clock.
        result.binding.hintText.performClick()
        TestSupport.advance(300)
        TextsTest.assertSaysWhatItDoes(main, "wrong-info report")

        // two problems ticked, then sent: the stand-in's report names both
        result.binding.problemName.performClick()
        result.binding.problemBrand.performClick()
        result.binding.footerText.performClick()
        TestSupport.waitUntil("the report stored", advance = true) {
            backend.postForm("/feedback/list", "").contains("Barcode 6901234567892 [Wrong name,Wrong brand]")
        }
    }

    /**
     * Fills the bitmap with white, at the same 640x320 the analyzer is built for.
     */
    private fun blank(): Bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    private fun ean13(code: String): Bitmap {
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 560, 240)
        val bitmap = blank()
        // The 560x240 code is drawn at offset 40, leaving 40 px of white on every side: 40+560=600
        // of 640 wide and 40+240=280 of 320 high.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            if (matrix[x, y]) bitmap.setPixel(x + 40, y + 40, Color.BLACK)
        }
        return bitmap
    }

    /** A YUV_420_888 camera frame holding the bitmap's luminance, chroma neutral. */
    private fun frame(bitmap: Bitmap): ImageProxy {
        val w = bitmap.width
        val h = bitmap.height
        val y = ByteArray(w * h)
        for (j in 0 until h) for (i in 0 until w) {
            val c = bitmap.getPixel(i, j)
            // Computes integer luma with weights 299/587/114 per thousand, so white gives 255 and
            // black 0. toByte stores 255 as -1, which a reader masking with 0xFF gets back as 255.
            y[j * w + i] = ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000).toByte()
        }
        // Each chroma plane is a quarter of the luma size for 4:2:0, for example 51200 bytes for
        // 640x320, with row stride w/2; 128 is neutral.
        val chroma = ByteArray(w * h / 4) { 128.toByte() }
        // copyOf gives U and V separate arrays rather than one shared buffer.
        val planes = arrayOf(FakePlane(y, w), FakePlane(chroma.copyOf(), w / 2), FakePlane(chroma.copyOf(), w / 2))
        return FakeProxy(FakeImage(w, h, planes), planes)
    }

    /**
     * Pixel stride 1 makes each plane packed. getBuffer wraps the array anew on every call, so
     * each reader starts at position 0 whatever an earlier reader consumed.
     */
    private class FakePlane(private val data: ByteArray, private val stride: Int) : Image.Plane() {
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(data)
    }

    private class FakeImage(private val w: Int, private val h: Int, private val planes: Array<FakePlane>) : Image() {
        init {
            // Marks the image valid for Image's own validity checks.
            mIsImageValid = true
        }
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        /**
         * Kotlin arrays are invariant, so Array<FakePlane> is copied into a new
         * Array<Image.Plane>.
         */
        override fun getPlanes(): Array<Image.Plane> = arrayOf(*planes)
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun close() {}
    }

    /**
     * Reports the full frame as its crop rect and ignores crop changes. It gives no rotation and
     * no timestamp, and wraps the planes anew on each getPlanes call.
     */
    private class FakeProxy(private val image: FakeImage, private val planes: Array<FakePlane>) : ImageProxy {
        override fun close() {}
        override fun getCropRect() = Rect(0, 0, image.width, image.height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = image.format
        override fun getHeight() = image.height
        override fun getWidth() = image.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes.map { p ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = p.rowStride
                override fun getPixelStride() = p.pixelStride
                override fun getBuffer(): ByteBuffer = p.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image = image
    }
}
