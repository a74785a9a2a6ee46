/*
 * Robolectric tests that walk through the app's screens by tapping controls by their visible
 * words, checking each screen for placeholder text. After each step they collect every shown text,
 * hint and WordImageView word from the activity, the showing dialogs and the showing popup,
 * skipping the views of fragments covered by the top one. assertNoPlaceholder rejects any word in
 * the placeholder set or matching the generated view-name pattern. assertSaysWhatItDoes also
 * requires every clickable ImageView outside a RecyclerView to be a WordImageView with a
 * description. tap waits for a label, climbs to a view with a click listener, clicks it and idles,
 * so each step sees the UI the previous tap left. The Backend rule is signed into and posted to
 * directly, both to set up data and to check what a tap changed.
 */
package com.telbevo.remember

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.addobj.PickImagesTest
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import com.telbevo.remember.ui.fragment.HistoryActionFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.widget.WordImageView
import app.util2.hasUserCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The words the user reads, screen by screen as the taps reach them: no layout placeholder shows, each button is
 * tapped by its label (or its word under placeholder art), and the label is checked against what the tap runs. On the
 * goods and item detail, the add form and their panels, each button of placeholder art shows its word too.
 */
@RunWith(RobolectricTestRunner::class)
class TextsTest {
    @get:Rule
    val backend = Backend()

    companion object {
        // Matched by whole, case-sensitive string equality only, so a real text that merely
        // contains "Name" or "Price" passes; only a shown string equal to an entry fails.
        private val placeholders = setOf(
            "Title", "Subtitle", "Text", "Message", "Action", "Label", "Value", "Content", "Empty", "Input", "Hint", "Desc",
            "Name", "Price", "Item", "Category title", "Category title1", "Text_view2", "Code timer", "Dialog title",
            "Dialog message", "Dialog confirm primary", "Dialog cancel", "Dialog confirm secondary", "First option",
            "Second option", "Third option", "Fourth option", "Fifth option", "Sixth option", "First option title",
            "Second option title", "Third option title", "Fourth option title", "Tap to retry", "No replies yet", "更多",
            "Text input edit", "Text input edit text1", "Code input", "Phone input", "Image_header", "Badge", "Footer",
            "Info occupation", "Notification magic info", "Text view13", "Search input", "Top hint", "Bottom hint",
            "December", "Moved to the recycle bin", "Please enter a name", "Count", "Status", "Timer", "Page",
            "Flash", "Gallery", "Input edit", "Splash_text", "Opened on", "Just used up", "None left", "Left"
        )

        /** A layout's generated view name shown as text ("Text view3", "Update ... slide view edit text1"). */
        private val viewName = Regex("(?i)(text ?view|edit ?text|image ?view) ?\\d")

        /** The fragments' views under the top one: the user doesn't see them. */
        private fun covered(main: FragmentActivity): Set<View> {
            // Fragments come in the manager's add order, so the last visible one is taken as the
            // screen on top.
            val views = main.supportFragmentManager.fragments.filter { it.isVisible }.mapNotNull { it.view }
            // With MainFragment and GoodsDetailFragment both visible, MainFragment's view is
            // skipped; with one or no visible fragment the set is empty and nothing is skipped.
            return views.dropLast(1).toSet()
        }

        /** What the user sees: the activity (less the covered screens), then dialogs, then the popup (topmost last). */
        private fun roots(main: FragmentActivity): List<View> {
            // Only the most recent popup counts, and only while it shows, so a dismissed popup's
            // words drop out at once.
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            // The order matters to callers: roots(main).last() is the popup when one shows, else
            // the newest shown dialog, else the activity's decor view.
            return listOf(main.window.decorView) + dialogs + listOfNotNull(popup)
        }

        /** Every shown text, hint and button word under [view], in layout order, leaving out [skip]. */
        private fun words(view: View, skip: Set<View> = emptySet(), out: MutableList<Pair<String, View>> = ArrayList()): MutableList<Pair<String, View>> {
            // isShown also needs every ancestor visible and attached; returning before the
            // recursion prunes a skipped or hidden view's whole subtree.
            if (!view.isShown || view in skip) return out
            // An EditText is a TextView, so one with typed text and a hint adds two entries, the
            // text first.
            if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString() to view)
            if (view is EditText && !view.hint.isNullOrEmpty()) out.add(view.hint.toString() to view)
            if (view is WordImageView) out.add(view.contentDescription.toString() to view)
            // Depth-first, parent before children, which gives the layout order the tests compare
            // against.
            if (view is ViewGroup) for (i in 0 until view.childCount) words(view.getChildAt(i), skip, out)
            return out
        }

        /** The shown ImageViews under [view] that a tap runs something on, outside lists (their rows show photos). */
        private fun imageButtons(view: View, skip: Set<View>): List<ImageView> = when {
            // A RecyclerView is pruned whole, so image rows inside lists never count as buttons.
            !view.isShown || view in skip || view is RecyclerView -> emptyList()
            // An ImageView with no click listener is decoration and yields nothing.
            view is ImageView -> listOfNotNull(view.takeIf { it.hasOnClickListeners() })
            view is ViewGroup -> (0 until view.childCount).flatMap { imageButtons(view.getChildAt(it), skip) }
            else -> emptyList()
        }

        // The covered set is computed once and applied to every root, so dialogs and the popup are
        // never skipped.
        private fun all(main: FragmentActivity): List<Pair<String, View>> = covered(main).let { skip -> roots(main).flatMap { words(it, skip) } }

        private fun shown(main: FragmentActivity): List<String> = all(main).map { it.first }

        private fun assertNoPlaceholder(main: FragmentActivity, where: String) {
            // Idling first lets pending posts and animations settle before the words are read.
            TestSupport.idle(200)
            val seen = shown(main)
            // The failure message lists every word seen, in order, to locate the offending view.
            assertTrue("$where shows placeholders: $seen", seen.none { it in placeholders || viewName.containsMatchIn(it) })
        }

        /** No placeholder shows, and each button of placeholder art shows its word (a WordImageView's contentDescription). */
        @JvmStatic
        fun assertSaysWhatItDoes(main: FragmentActivity, where: String) {
            assertNoPlaceholder(main, where)
            // A clickable ImageView stays in the list unless it is a WordImageView with a
            // non-empty description; anything left fails.
            val mute = covered(main).let { skip -> roots(main).flatMap { imageButtons(it, skip) } }
                .filter { it !is WordImageView || it.contentDescription.isNullOrEmpty() }
            assertTrue("$where: buttons without a word: $mute", mute.isEmpty())
        }
    }

    /** Taps the shown control whose text or word is [label] (the last such, else the first), or its clickable parent. */
    private fun tap(main: FragmentActivity, label: String, last: Boolean = true) {
        // The lambda yields null while no matching word is shown. The default last = true prefers
        // the topmost match, since dialogs and the popup come after the activity.
        var view = waitFor("'$label' shown") {
            all(main).filter { it.first == label }.let { if (last) it.lastOrNull() else it.firstOrNull() }?.second
        }
        // Labels are often TextViews inside a clickable row, so parents are climbed until one has
        // a click listener; with none, the click lands on the root.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        TestSupport.idle(300)
    }

    /**
     * setup() runs the activity through create, start and resume; the idle lets its first posts
     * run before any tap.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { TestSupport.idle(300) }

    @Test
    fun signInPanelAndAccountScreenSayWhatTheyDo() {
        var main = main()
        tap(main, "Me")
        val tab = TestSupport.fragment(main, UserFragment::class.java)
        tap(main, "Units")
        assertNoPlaceholder(main, "sign-in panel")
        // Three digits are fewer than the eleven required, so Get code is refused with the toast
        // checked below.
        tab.guest2Binding!!.nameInput.setText("138")
        tap(main, "Get code")
        assertEquals("Please enter an 11-digit phone number", TestSupport.toastText())
        tap(main, "Clear")
        assertEquals("", tab.guest2Binding!!.nameInput.text.toString())
        tap(main, "Sign in")
        assertNoPlaceholder(main, "privacy dialog")
        tap(main, "Agree")
        assertTrue(tab.agreementChecked)

        // Signing in on the backend does not change the running activity; a fresh main() starts
        // with the new session.
        val phone = "13800000151"
        backend.signIn(phone)
        main = main()
        tap(main, "Me")
        val signedTab = TestSupport.fragment(main, UserFragment::class.java)
        waitUntil("user card") { signedTab.userInfo != null }
        // The signed-in user card shows the phone number as its label, so that is the word tapped
        // to open the account screen.
        tap(main, phone)
        TestSupport.fragment(main, UserInfoFragment::class.java)
        waitUntil("account screen filled") { "Email" in shown(main) && "Not set" in shown(main) }
        assertNoPlaceholder(main, "account screen")
        // The email row's button: a phone is bound, so it offers to unbind the email (binding type 4).
        tap(main, "Bind")
        // Compares the dialog's words in layout order: title, message, then the two buttons.
        assertEquals(listOf("Unbind email?", "You will still sign in with your phone number.", "Not now", "Unbind"),
            words(ShadowDialog.getLatestDialog().window!!.decorView).map { it.first })
        ShadowDialog.getLatestDialog().dismiss()
        tap(main, "Redeem a code")
        assertTrue(shown(main).contains("Enter your redeem code"))
        assertNoPlaceholder(main, "redeem panel")
        main.onBackPressed()
        TestSupport.idle(500)

        tap(main, "More")
        tap(main, "Delete account")
        val verify = TestSupport.fragment(main, PhoneVerifyFragment::class.java)
        assertNoPlaceholder(main, "phone verify")
        // A phone number that isn't 11 digits is refused before any request, with no loading dialog left up.
        verify.binding.phoneInput.setText("123")
        tap(main, "Verify")
        // The loading dialog exists but must not be showing after the refused request.
        assertFalse(verify.getLoadingDialog(main)!!.dialog.isShowing)
        tap(main, "Contact us")
        tap(main, "Copy email address")
        assertEquals("Copied to the clipboard", TestSupport.toastText())
        ShadowDialog.getLatestDialog().dismiss()
        main.onBackPressed()
        TestSupport.idle(500)

        // "Log out" only logs out: the stand-in forgets the session, the app its credentials.
        tap(main, "More")
        // This first "Log out" is the menu row; the second tap's last = true picks the
        // confirmation dialog's button, which comes later in the roots.
        tap(main, "Log out")
        assertNoPlaceholder(main, "log-out dialog")
        tap(main, "Log out")
        // optInt gives 0 when the field is absent, so an answer without a code keeps the wait
        // going.
        waitUntil("logged out") { backend.post("/user/info").optInt("code") == -10001 }
        assertFalse(hasUserCredentials(main))
    }

    @Test
    fun reminderScreensAndTheirPanelsSayWhatTheyDo() {
        backend.signIn("13800000152")
        val main = main()
        tap(main, "Me")
        tap(main, "Reminders and sounds")
        // The "9:00" row shows once the reminder list has loaded.
        waitUntil("reminders listed") { "9:00" in shown(main) }
        assertNoPlaceholder(main, "reminders screen")
        tap(main, "Add a reminder")
        waitUntil("the new reminder's row") { "Reminder 1" in shown(main) }
        tap(main, "Reminder 1")
        TestSupport.fragment(main, NotificationAndSoundCustomFragment::class.java)
        assertNoPlaceholder(main, "reminder screen")
        // Each pair is a row and a word its panel must show. last = false taps the first
        // occurrence, the row on the reminder screen.
        for ((row, panel) in listOf("Repeat" to "Save", "Sound" to "Done", "Send by" to "Done")) {
            tap(main, row, last = false)
            assertTrue("$row opens its panel", panel in shown(main))
            assertNoPlaceholder(main, "$row panel")
            // Some panels open as dialogs, others as screens: showing dialogs are dismissed,
            // otherwise Back pops the screen.
            if (ShadowDialog.getShownDialogs().any { it.isShowing }) ShadowDialog.getShownDialogs().forEach { it.dismiss() }
            else main.onBackPressed()
            TestSupport.idle(300)
        }
        // The reminder's "more" popup: Copy runs /notification/fast-copy.
        tap(main, "More")
        // The popup is the last root, so only its two words are read.
        assertEquals(listOf("Delete", "Copy"), words(roots(main).last()).map { it.first })
        tap(main, "Copy")
        waitUntil("a copy stored") { backend.post("/notification/list").getJSONArray("list").length() == 3 }
    }

    @Test
    fun goodsListSearchAndHistorySayWhatTheyDo() {
        backend.signIn("13800000153")
        // The goods is stored directly on the backend so the list has a row to work on.
        val goodsId = backend.post("/goods/add", "name" to "Milk", "count" to 2, "date_of_manufacture" to 1700000000000L).getLong("id")
        val main = main()
        TestSupport.fragment(main, MainFragment::class.java, 15000, visible = true)
        waitUntil("Milk listed") { "Milk" in shown(main) }
        assertNoPlaceholder(main, "goods list")
        assertTrue(shown(main).contains("+ Add tag"))

        // Multi-select "more": its right item marks the goods' items used up (/goods/multi/goods-used).
        // A long press on the row selects it (as MainGoodsListTest does).
        var row = all(main).first { it.first == "Milk" }.second
        // Climbs to the nearest long-clickable ancestor, since the label's own TextView may not
        // take long presses.
        while (!row.isLongClickable && row.parent is View) row = row.parent as View
        row.performLongClick()
        TestSupport.idle(300)
        tap(main, "More")
        assertEquals(listOf("Delete", "Mark used up"), words(roots(main).last()).map { it.first })
        // Same label twice: first the popup item, then the confirmation dialog's button, picked by
        // last = true.
        tap(main, "Mark used up")
        assertNoPlaceholder(main, "used-up dialog")
        assertTrue(shown(main).contains("Mark as used up?"))
        tap(main, "Mark used up")
        waitUntil("items used up") {
            // Every item of the goods is used up once the first item's usedCount equals its count.
            backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").getJSONObject(0).let { it.getInt("usedCount") == it.getInt("count") }
        }

        // The first Search tap opens the search box; the second submits the query typed into it.
        tap(main, "Search")
        (waitFor("search box") { all(main).firstOrNull { it.first == "Search goods" }?.second } as EditText).setText("nothing like this")
        tap(main, "Search")
        waitUntil("no result") { "No goods found" in shown(main) }
        assertNoPlaceholder(main, "search without result")

        // Opens the detail directly with the goods id as its argument, bypassing the list.
        TestSupport.open(GoodsDetailFragment(), Bundle().apply { putLong("goodsId", goodsId) }, main)
        val detail = TestSupport.fragment(main, GoodsDetailFragment::class.java)
        // The review image gets its click listener only after the detail has loaded.
        waitUntil { detail.binding.reviewImage.hasOnClickListeners() }
        detail.binding.reviewImage.performClick()
        tap(main, "History")
        TestSupport.fragment(main, HistoryActionFragment::class.java)
        tap(main, "Filter")
        assertTrue(shown(main).containsAll(listOf("All", "Added", "Taken away", "Used up", "Opened", "Changed")))
        assertNoPlaceholder(main, "history and its filter")
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun goodsAndItemDetailSayWhatTheyDo() {
        backend.signIn("13800000154")
        // 30 * 86400 = 2592000, thirty days counted in seconds.
        val goodsId = backend.post("/goods/add", "name" to "Milk", "count" to 2, "open_status" to 1, "exp_time" to 30 * 86400,
            "date_of_manufacture" to 1700000000000L, "barcode" to "4006381333931").getLong("id")
        val itemId = backend.post("/goods/items", "goods_id" to goodsId).getJSONArray("list").getJSONObject(0).getLong("id")
        backend.post("/goods/item/update", "goodsId" to goodsId, "itemId" to itemId, "type" to 3, "count" to 1)
        val main = main()
        TestSupport.fragment(main, MainFragment::class.java, 15000, visible = true)
        tap(main, "Milk")
        val detail = TestSupport.fragment(main, GoodsDetailFragment::class.java)
        // The holder is looked up again on every call, because rows are rebound as select mode
        // changes.
        val row = { waitFor("the item row", advance = true) { detail.binding.reviewList.findViewHolderForAdapterPosition(0)?.itemView } }
        row()
        assertSaysWhatItDoes(main, "goods detail")
        // Select mode's buttons show only in select mode, each with its word.
        assertFalse(shown(main).contains("Used up"))
        row().performLongClick()
        TestSupport.advance(400)
        assertTrue(shown(main).containsAll(listOf("Done", "Used up", "Delete")))
        assertSaysWhatItDoes(main, "goods detail in select mode")
        detail.binding.collapseButton.performClick() // the button over the word "Done"
        TestSupport.advance(400)

        row().performClick()
        val item = TestSupport.fragment(main, ItemDetailFragment::class.java, advance = true)
        val record = { waitFor("the open record", advance = true) { item.binding.commentList.findViewHolderForAdapterPosition(0)?.itemView } }
        record()
        assertSaysWhatItDoes(main, "item detail")
        // The toggle's word changes to "Hide dates" and the date rows appear.
        tap(main, "Show dates")
        assertTrue(shown(main).containsAll(listOf("Hide dates", "Production date", "Expiry date")))
        tap(main, "Use")
        assertTrue(shown(main).containsAll(listOf("Add", "Take away", "Open", "Save")))
        assertSaysWhatItDoes(main, "stock panel")
        // Back closes the stock panel, leaving the item detail for the record steps.
        main.onBackPressed()
        TestSupport.advance(600)

        // Open-record select mode: Edit record opens the selected record's panel; leaving the mode (a tap on the
        // one selected record) leaves Back working and the item's Edit shown.
        record().performLongClick()
        TestSupport.advance(400)
        tap(main, "Edit record")
        assertTrue(shown(main).containsAll(listOf("Opening date", "Opened", "Used", "Reset", "Save")))
        assertSaysWhatItDoes(main, "open-record panel")
        main.onBackPressed()
        TestSupport.advance(600)
        record().performClick()
        TestSupport.advance(400)
        // Leaving the mode clears the adapter's selection flag and restores the header: cover
        // enabled, favorite fully opaque and back in place.
        assertFalse((item.binding.commentList.adapter as OpenRecordAdapter).selectionMode)
        assertTrue(item.binding.coverImage.isEnabled)
        assertEquals(1f, item.binding.favoriteImage.alpha)
        assertEquals(0f, item.binding.favoriteImage.translationY)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun addFormAndItsPanelsSayWhatTheyDo() {
        // Two 40 by 40 photos, so the picker has thumbnails to check and pick.
        PickImagesTest.stockMediaStore(2)
        backend.signIn("13800000155")
        val main = main()
        TestSupport.fragment(main, MainFragment::class.java, 15000, visible = true)
        tap(main, "Add")
        val add = TestSupport.fragment(main, AddObjFragment::class.java, advance = true)
        assertSaysWhatItDoes(main, "add form")
        tap(main, "Look up")
        // The scanner opens as a slide view on the activity, not as a fragment.
        waitUntil("the scanner") { (main as BaseActivity<*>).slideViews.any { it is ScanSlideView } }
        assertSaysWhatItDoes(main, "scanner")
        tap(main, "Back")

        tap(main, "Add photo")
        val picker = waitFor("the picker") { (main as BaseActivity<*>).slideViews.filterIsInstance<SelectImageSlideView>().firstOrNull() }
        val thumb = { i: Int -> waitFor("thumb $i", advance = true) { picker.binding.thumbList.findViewHolderForAdapterPosition(i)?.itemView } }
        // Waiting for position 2 ensures the grid has laid out both photos before the words are
        // checked.
        thumb(2)
        assertSaysWhatItDoes(main, "picker")
        // Picking positions 1 and 2 selects both photos, so the confirm word shows the count,
        // "Confirm (2)".
        for (i in 1..2) thumb(i).findViewById<View>(R.id.border_view)!!.performClick()
        assertTrue(shown(main).contains("Confirm (2)"))
        // The hint text is the confirm control; the picks are then handed to the form's photo row.
        picker.binding.hintText.performClick()
        TestSupport.advance(600)
        waitFor("the first photo", advance = true) { add.binding.photoList.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        TestSupport.fragment(main, PreviewImagesFragment::class.java, advance = true)
        assertSaysWhatItDoes(main, "preview")
        // Crop is tapped by its word on the preview and opens the crop screen.
        tap(main, "Crop")
        TestSupport.fragment(main, CropImageFragment::class.java, advance = true)
        assertTrue(shown(main).containsAll(listOf("Reset", "Rotate", "Mirror", "Done")))
        assertSaysWhatItDoes(main, "crop")
    }
}
