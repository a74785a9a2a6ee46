package com.telbevo.remember.remind

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport.open
import com.telbevo.remember.TestSupport.waitUntil
import org.junit.Rule
import android.graphics.Bitmap
import android.view.View
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ActivityMainBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.adapter.MyFeedbackAdapter
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.ui.fragment.MyFeedbackFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Feedback against the backend stand-in: write (one with an image, uploaded first), list, a reply
 * from support shows the red dot, reading clears it, delete.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFlowTest {
    @get:Rule
    val backend = Backend()
    private val phone = "13800000014"

    private fun threads() = backend.post("/feedback/list").getJSONArray("feedbackList")

    private fun write(main: MainActivity, text: String, image: File?) {
        val writer = open(ReplyFeedbackFragment(), main = main)
        writer.binding.inputText.setText(text)
        if (image != null) (writer.binding.replyList.adapter as AddImageAdapter).addImages(image.absolutePath)
        writer.binding.submitText.performClick()
    }

    @Test
    fun submitListReplyReadDelete() {
        backend.signIn(phone)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val avatarDot = (main.binding as ActivityMainBinding).avatarImage

        // An empty feedback is refused: nothing reaches the server.
        write(main, "   ", null)
        waitUntil { false.also { Thread.sleep(200) } }
        assertEquals(0, threads().length())

        // Two feedbacks, the first with an image that is uploaded before the submit.
        val image = File(app.cacheDir, "feedback.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        write(main, "The list scrolls slowly", image)
        assertTrue(waitUntil { threads().length() == 1 })
        val withImage = threads().getJSONObject(0)
        assertEquals(1, withImage.getJSONArray("files").length())
        write(main, "Please add a dark theme", null)
        assertTrue(waitUntil { threads().length() == 2 })

        // The list shows both.
        var list = open(FeedbackFragment(), main = main)
        var adapter = list.binding.listView.adapter as MyFeedbackAdapter
        assertTrue(waitUntil { adapter.itemCount == 2 })

        // A reply from support: the avatar's red dot and the row's dot show.
        val firstId = withImage.getLong("feedbackId")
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
        waitUntil { false.also { Thread.sleep(100) } }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirmText)!!.performClick()
        assertTrue(waitUntil { threads().length() == 1 })
        assertEquals("Please add a dark theme", threads().getJSONObject(0).getString("content"))
    }
}
