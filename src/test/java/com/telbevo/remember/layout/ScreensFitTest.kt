/*
 * Checks that key controls on several screens have a size and can be brought fully into the window
 * on a fixed phone configuration, with native graphics measuring text. Each test signs in, builds
 * MainActivity, waits for a visible MainFragment, and opens a panel or screen by clicking. It
 * advances the looper so posted layout work runs, then passes each control to assertReachable.
 * rows collects one bound itemView per adapter position, so every list row is checked, not just
 * those first drawn.
 */
package com.telbevo.remember.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.remember.Backend
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport.advance
import com.telbevo.remember.TestSupport.fragment
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.addobj.PickImagesTest
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a w360dp-h780dp phone, the controls of the goods detail, item detail, sort and filter panels
 * and the add form's photo row have a size and lie on screen, or in a container that scrolls them onto it. Native
 * graphics measure the texts as a phone does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensFitTest {
    @get:Rule
    val backend = Backend()

    /** [view] has a size, and once its scrolling parents bring it into view, it lies whole inside the window. */
    private fun assertReachable(name: String, view: View) {
        // Size is checked first: for a zero-sized view the visible-rect comparison below could
        // match an empty rect and pass.
        assertTrue("$name has no size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        // With immediate set to true, each scrolling ancestor is asked to scroll the view's own
        // bounds into view, and advance lets that settle before the view is measured.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        advance(100)
        val shown = Rect()
        // getGlobalVisibleRect returns the part of the view not clipped by its ancestors or the
        // window. Equal width and height mean nothing is cut off; a 200x48 view half below the
        // bottom edge would give 200x24 and fail.
        assertTrue("$name is off screen or clipped: $shown", view.isShown && view.getGlobalVisibleRect(shown) &&
            shown.width() == view.width && shown.height() == view.height)
    }

    /**
     * Waits for a holder at every adapter position and requires a non-null adapter, so an empty
     * list yields an empty result.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map { i ->
        waitFor("row $i", advance = true) { list.findViewHolderForAdapterPosition(i)?.itemView }
    }

    private fun main(): MainFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A 15-second wait with visible = true, so the checks start only once the home screen is
        // showing.
        return fragment(main, MainFragment::class.java, 15_000, visible = true)
    }

    @Test
    fun sortAndFilterPanels() {
        backend.signIn("13800000046")
        val home = main()
        // This click opens the sort panel; the checks then rely on sortBinding being set.
        home.binding.imageView14.performClick()
        advance(400)
        with(home.sortBinding!!) {
            for ((option, label) in listOf(sortPriceLayout to sortPriceLabel, sortDateLayout to sortDateLabel,
                    sortNameLayout to sortNameLabel, sortOtherLayout to sortOtherLabel, sortCountLayout to sortCountLabel)) {
                assertReachable(label.text.toString(), option)
                assertReachable(label.text.toString(), label)
            }
            // the option tapped is the one shown chosen
            sortPriceLayout.performClick()
            assertEquals(-8492844, sortPriceLabel.currentTextColor)
        }
        home.binding.imageView13.performClick()
        advance(400)
        with(home.filterBinding!!) {
            for (option in listOf(allView, resetView, doneView, typeView, statusView)) assertReachable(option.text.toString(), option)
        }
    }

    @Test
    fun goodsDetailAndItemDetail() {
        backend.signIn("13800000046")
        // The goods, its extra item and the item update are set up so the detail shows two item
        // rows and the item detail one record; the waits below depend on exactly these counts.
        val goodsId = backend.post("/goods/add", "name" to "Milk", "count" to 1, "open_status" to 1, "exp_time" to 30 * 86400,
            "date_of_manufacture" to 1700000000000L).getLong("id")
        backend.post("/goods/item/add", "goodsId" to goodsId, "count" to 3, "date_of_manufacture" to 1700000000000L)
        val itemId = backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").getJSONObject(0).getLong("id")
        backend.post("/goods/item/update", "goodsId" to goodsId, "itemId" to itemId, "type" to 3, "count" to 1)
        val home = main()
        val list = home.binding.recyclerView as RecyclerView
        waitFor("the goods row") { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()

        val detail = fragment(home.requireActivity(), GoodsDetailFragment::class.java, advance = true)
        waitUntil("the item rows", advance = true) { detail.binding.reviewList.adapter?.itemCount == 2 }
        advance(400)
        with(detail.binding) {
            rows(reviewList).forEachIndexed { i, row -> assertReachable("item row $i", row) }
            for ((name, control) in listOf("back" to bannerImage, "edit" to buyImage, "more" to menuImage, "order" to shopImage,
                    "style" to cartImage, "delete goods" to stockText, "add item" to titleText)) assertReachable(name, control)
            // A long press enters select mode, whose three controls are checked. collapseButton
            // then leaves it, so the tap on the first row opens that item instead of selecting it.
            reviewList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            advance(400)
            for ((name, control) in listOf("leave select mode" to collapseButton, "use selected" to favoriteButton,
                    "delete selected" to detailButton)) assertReachable(name, control)
            collapseButton.performClick()
            advance(400)
            rows(reviewList).first().performClick()
        }

        val item = fragment(home.requireActivity(), ItemDetailFragment::class.java, advance = true)
        waitUntil("the open record", advance = true) { item.binding.commentList.adapter?.itemCount == 1 }
        advance(400)
        with(item.binding) {
            assertReachable("open record", rows(commentList).single())
            for ((name, control) in listOf("back" to coverImage, "delete item" to shareImage, "edit item" to favoriteImage,
                    "dates" to priceLayout, "record order" to commentNameText, "edit record" to editOpenRecord, "more" to commentAvatar,
                    "delete records" to commentContentText, "use" to footerText)) assertReachable(name, control)
        }
    }

    @Test
    fun addFormPhotos() {
        // Three images are stocked so that all three thumbnails the loop below taps exist.
        PickImagesTest.stockMediaStore(3)
        backend.signIn("13800000046")
        val home = main()
        val main = home.requireActivity() as MainActivity
        main.getBinding().logoView.performClick()
        advance(600)
        val add = fragment(main, AddObjFragment::class.java, advance = true)
        advance(600)
        val photos = add.binding.photoList
        // With no photos yet, the list holds only the add tile, so single() both checks that and
        // returns it.
        rows(photos).single().performClick() // the add tile
        val picker = waitFor("the picker", advance = true) { main.slideViews.filterIsInstance<SelectImageSlideView>().firstOrNull() }
        advance(600)
        val thumbs = picker.binding.thumbList
        for (i in 0..2) {
            // Each pick is made on the thumbnail's border view, with a short advance between taps.
            waitFor("thumb $i", advance = true) { thumbs.findViewHolderForAdapterPosition(i) }.itemView.findViewById<View>(R.id.border_view)!!.performClick()
            advance(300)
        }
        // hintText confirms the picks, after which the form's adapter must hold all three images.
        picker.binding.hintText.performClick()
        advance(600)
        assertEquals(3, (photos.adapter as AddImageAdapter).images.size)

        val tiles = rows(photos)
        assertEquals(4, tiles.size) // three photos and the add tile
        tiles.forEachIndexed { i, tile -> assertReachable("photo tile $i", tile) }
        // Tapping the tile at index 1 opens the preview, whose pager is checked as the last
        // reachable control.
        tiles[1].performClick()
        val preview = fragment(main, PreviewImagesFragment::class.java, advance = true)
        advance(600)
        assertReachable("the previewed photo", preview.binding.imagePager)
    }
}
