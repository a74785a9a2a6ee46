package com.telbevo.remember.remind

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport.advance
import com.telbevo.remember.TestSupport.fragment
import com.telbevo.remember.TestSupport.idle
import com.telbevo.remember.TestSupport.open
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import org.junit.Rule
import android.view.View
import com.telbevo.remember.R
import com.telbevo.remember.addobj.PickImagesTest
import com.telbevo.remember.databinding.ActivityMainBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.MyFeedbackAdapter
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/**
 * Feedback against the backend stand-in, from the Me tab: write (one with two images picked through the form's image
 * tile, uploaded first), list, a reply from support shows the red dot, reading clears it, delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FeedbackFlowTest {
    @get:Rule
    val backend = Backend()
    private val phone = "13800000014"

    private fun threads() = backend.post("/feedback/list").getJSONArray("feedbackList")

    /**
     * The feedback screen's new-feedback button opens the form; [text] is typed, [pick] images are picked through its
     * image tile, and it is submitted. A sent form closes itself once the stand-in has answered: that is awaited, or a
     * late answer would close the next form.
     */
    private fun write(main: MainActivity, list: FeedbackFragment, text: String, pick: Int = 0): ReplyFeedbackFragment {
        advance(600)
        list.binding.submitText.performClick()
        val writer = fragment(main, ReplyFeedbackFragment::class.java, visible = true)
        writer.binding.inputText.setText(text)
        if (pick > 0) {
            val tiles = writer.binding.replyList
            waitFor("the image tile", advance = true) { tiles.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            val picker = waitFor("the picker", advance = true) { main.slideViews.filterIsInstance<SelectImageSlideView>().firstOrNull() }
            val grid = picker.binding.thumbList
            waitUntil("the media store's images listed", advance = true) { (grid.adapter?.itemCount ?: 0) >= pick }
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920)
            for (i in 0 until pick) {
                grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.border_view)!!.performClick()
                advance(600)
            }
            picker.binding.hintText.performClick()
            waitUntil("$pick images in the form", advance = true) { tiles.adapter!!.itemCount == pick + 1 }
        }
        writer.binding.submitText.performClick()
        if (text.isNotBlank()) waitUntil("the form closed") { !writer.isAdded }
        return writer
    }

    @Test
    fun submitListReplyReadDelete() {
        backend.signIn(phone)
        PickImagesTest.stockMediaStore(2, 8, 8, "feedback")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val avatarDot = (main.binding as ActivityMainBinding).avatarImage
        idle(300)
        main.findViewById<View>(R.id.drawerLayout)!!.performClick()
        fragment(main, UserFragment::class.java).binding.contentLayout.getChildAt(6).performClick() // "Feedback"
        var list = fragment(main, FeedbackFragment::class.java)

        // An empty feedback is refused: nothing reaches the server, the form stays open.
        val empty = write(main, list, "   ")
        idle(300)
        assertEquals(0, threads().length())
        assertTrue(empty.isAdded)
        main.onBackPressed()

        // Two feedbacks, the first with two images picked in the form, both uploaded before the submit.
        write(main, list, "The list scrolls slowly", pick = 2)
        assertEquals(1, threads().length())
        val withImages = threads().getJSONObject(0)
        val files = withImages.getJSONArray("files")
        assertEquals(2, files.length())
        val uploads = (0 until files.length()).map { files.getString(it) }
        assertTrue(uploads.distinct().size == 2 && uploads.all { URL(it).readBytes().isNotEmpty() })
        write(main, list, "Please add a dark theme")
        assertEquals(2, threads().length())

        // The list shows both.
        list = open(FeedbackFragment(), main = main)
        var adapter = list.binding.listView.adapter as MyFeedbackAdapter
        assertTrue(waitUntil { adapter.itemCount == 2 })

        // A reply from support: the avatar's red dot and the row's dot show.
        val firstId = withImages.getLong("feedbackId")
        backend.server.addFeedbackReply(phone, firstId, "Fixed in the next version")
        list = open(FeedbackFragment(), main = main)
        adapter = list.binding.listView.adapter as MyFeedbackAdapter
        assertTrue(waitUntil { avatarDot.visibility == View.VISIBLE && adapter.itemCount == 2 })
        val row = (0 until adapter.itemCount).map { list.binding.listView.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<View>(R.id.new_dot)!!.visibility == View.VISIBLE }

        // Reading the thread marks it read; the dot goes.
        row.performClick()
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is MyFeedbackFragment && it.view != null } })
        assertTrue(waitUntil { backend.post("/feedback/unreadFeedback").getInt("unreadFeedbackCount") == 0 })
        list = open(FeedbackFragment(), main = main)
        assertTrue(waitUntil { avatarDot.visibility != View.VISIBLE })

        // Deleting one leaves the other.
        val detail = MyFeedbackFragment().apply { arguments = android.os.Bundle().apply { putLong("reply_id", firstId) } }
        open(detail, main = main)
        assertTrue(waitUntil { detail.binding.imageView3.hasOnClickListeners() })
        detail.binding.imageView3.performClick()
        idle(300)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirmText)!!.performClick()
        assertTrue(waitUntil { threads().length() == 1 })
        assertEquals("Please add a dark theme", threads().getJSONObject(0).getString("content"))
    }
}
