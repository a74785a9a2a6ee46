/*
 * Drives the tag and unit screens through their views under Robolectric and checks both what the
 * list adapters show and what the backend returns afterwards. Each test signs in with a fixed
 * number through the Backend rule. It then reaches a screen either directly with open or through
 * MainActivity's user tab, clicks bound views, and polls with waitUntil or waitFor, advancing the
 * looper, until the UI and the stored data agree. Tag reordering is exercised by calling the
 * ItemTouchHelper callback's hooks in the order the helper itself uses during a drag. storedTags
 * reads the tag names back so that additions, removals and order can be compared as one list.
 */
package com.telbevo.remember.detail

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport.open
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport.advance
import com.telbevo.remember.TestSupport.fragment
import com.telbevo.remember.TestSupport.idle
import com.telbevo.remember.TestSupport.toastText
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.databinding.EditNameSlideViewBinding
import com.telbevo.remember.databinding.GoodsTagItemBinding
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import com.telbevo.remember.ui.fragment.UserFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Tags and units through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TagUnitTest {
    /**
     * The rule is used both to post setup data before a screen opens and to read back what the
     * screens stored, and signIn runs before every test.
     */
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn("13800000035")
    }

    /**
     * Names come in the order the backend returns them, so one comparison checks which tags exist
     * and their order; after the drag it must read [Frozen, Fresh].
     */
    private fun storedTags(): List<String> = backend.post("/goods/tag").getJSONArray("tags").let { t -> (0 until t.length()).map { t.getJSONObject(it).getString("name") } }

    @Test
    fun addTwoTagsAndDragTheSecondAboveTheFirst() {
        val tags = open(GoodsTagFragment())
        val adapter = tags.binding.recyclerView.adapter as GoodsTagAdapter
        // The wait ends only once the adapter's count matches the stored count and the editor is
        // gone. This keeps the next pass from clicking into an editor that is still closing.
        for (name in listOf("Fresh", "Frozen")) {
            tags.binding.image.performClick()
            waitUntil("the tag editor", advance = true) { tags.keyboardShiftView != null }
            tags.keyboardShiftView!!.binding.nameInput.setText(name)
            tags.keyboardShiftView!!.binding.iconImage.performClick()
            waitUntil("$name added and the editor closed", advance = true) { adapter.items.size == storedTags().size && tags.keyboardShiftView == null }
        }
        assertEquals(listOf("Fresh", "Frozen"), storedTags())

        // a drag as ItemTouchHelper runs it: pick the second row up, move it onto the first, let go
        val rv = tags.binding.recyclerView
        // findViewHolderForAdapterPosition gives null until a row is laid out, and the drag needs
        // holders for both rows 0 and 1.
        waitUntil("both rows laid out", advance = true) { rv.findViewHolderForAdapterPosition(1) != null }
        // The helper is attached to the RecyclerView as an item decoration, so it is found among
        // the decorations; single() fails the test if there is none or more than one.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // Reads the helper's private mCallback field by reflection, so the drag hooks can be
        // called directly instead of synthesising touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val second = rv.findViewHolderForAdapterPosition(1)!!
        // Rows allow up and down drags and no swipe directions.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0), callback.getMovementFlags(rv, second))
        // The steps are select with the drag state, move row 1 onto row 0, return to idle, then
        // clearView. The adapter order is checked only after the whole sequence, and saving the
        // new order is then polled for.
        callback.onSelectedChanged(second, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(rv, second, rv.findViewHolderForAdapterPosition(0)!!)
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        callback.clearView(rv, second)
        assertEquals(listOf("Frozen", "Fresh"), adapter.items.map { (it as GoodsTagData).name })
        waitUntil("the new order stored") { storedTags() == listOf("Frozen", "Fresh") }
    }

    @Test
    fun addAUnitAndPickItForTheAddGoodsForm() {
        val add = open(AddObjFragment())
        val selector = add.binding.typeSelector
        // The selector is usable only once its listener is set and its choice views exist, so
        // clicking earlier could hit nothing.
        waitUntil("the unit choices", advance = true) { selector.listener != null && selector.childCount > 0 }
        selector.getChildAt(selector.childCount - 2).performClick() // "more": the unit list
        val main = add.baseActivity!!
        val units = fragment(main, UnitFragment::class.java, advance = true)
        val adapter = { units.binding.recyclerView.adapter as SkuUnitAdapter }
        // The add button's enabled state is waited for together with a non-empty list, so the
        // click that follows is handled.
        waitUntil("the units listed", advance = true) { adapter().units.isNotEmpty() && units.binding.image.isEnabled }

        units.binding.image.performClick()
        waitUntil("the name editor", advance = true) { units.keyboardView != null }
        val editor = units.keyboardView!!.binding as EditNameSlideViewBinding
        editor.nameInput.setText("pcs")
        advance(300)
        editor.titleText.performClick()
        // "pcs" is already in the list, so confirming shows the unit_exists toast instead of
        // storing it, and the editor stays open for the second name.
        waitUntil("a unit already listed refused", advance = true) { toastText() == main.getString(R.string.unit_exists) }
        editor.nameInput.setText("Jar")
        advance(600)
        editor.titleText.performClick()
        waitUntil("Jar stored", advance = true) { backend.post("/user/unit").getJSONArray("unit").toString().contains("Jar") && units.keyboardView == null }
        // The new unit is placed first, ahead of the units already listed.
        assertEquals(listOf("Jar", "pcs", "box", "bottle", "bag"), adapter().units)

        // picking the row hands the unit back to the form and closes the list
        units.binding.recyclerView.scrollToPosition(0) // the new unit goes in above the rows in view
        // The cast to a nullable holder keeps waitFor polling while row 0 is not yet bound.
        val row = waitFor("the Jar row", advance = true) { units.binding.recyclerView.findViewHolderForAdapterPosition(0) as BaseViewBindingViewHolder? }
        advance(600)
        (row.binding as SkuUnitItemBinding).contentLayout.performClick()
        waitUntil("the unit list closed", advance = true) { !units.isAdded }
        // Picking the row hands the name to the form twice: as its notificationTitle and as the
        // selector's current text.
        assertEquals("Jar", add.notificationTitle)
        assertEquals("Jar", selector.currentSelectedItemText)
    }

    @Test
    fun fromTheUserTabRecolourAndRemoveTagsThenRenameAUnit() {
        // Both tags are posted before the activity is built, so the tag screen loads them on its
        // first request.
        for (name in listOf("Fresh", "Old")) backend.post("/goods/tag/add", "name" to name, "color" to -0xf8ead0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        // The test then expects UserFragment to be present in the activity.
        main.findViewById<View>(R.id.drawerLayout)!!.performClick()
        val rows = fragment(main, UserFragment::class.java).binding.contentLayout
        rows.getChildAt(4).performClick() // "Tags"
        val tags = fragment(main, GoodsTagFragment::class.java, advance = true)
        val adapter = tags.binding.recyclerView.adapter as GoodsTagAdapter
        waitUntil("the tags listed", advance = true) { adapter.items.size == 2 }
        // Each call waits for the holder at position i and returns its binding, since rows can be
        // rebound after the edit and the removal.
        val row = { i: Int -> (waitFor("tag row $i", advance = true) { tags.binding.recyclerView.findViewHolderForAdapterPosition(i) as BaseViewBindingViewHolder? }.binding as GoodsTagItemBinding) }
        row(0).subtitleText.performClick() // the row's edit action
        val editor = waitFor("the tag editor", advance = true) { tags.keyboardShiftView }.binding
        assertEquals("Fresh", editor.nameInput.text.toString())
        editor.nameInput.setText("Chilled")
        editor.inputLayout.getChildAt(2).performClick() // the third colour of the palette
        editor.iconImage.performClick()
        waitUntil("the editor closed", advance = true) { tags.keyboardShiftView == null }
        row(1).titleText.performClick() // the row's remove action
        waitUntil("Old removed at the stand-in", advance = true) { storedTags() == listOf("Chilled") }
        // The stored colour after picking the third palette entry; the same value is then checked
        // on the row's text colour, so the row shows what was saved.
        assertEquals(-0x15b377, backend.post("/goods/tag").getJSONArray("tags").getJSONObject(0).getInt("color"))
        assertEquals(listOf("Chilled"), adapter.items.map { (it as GoodsTagData).name })
        assertEquals(-0x15b377, row(0).actionText.currentTextColor)

        // Back closes the tag screen and returns to the user tab, whose rows view captured above
        // is reused for the Units entry.
        main.onBackPressed()
        waitUntil("the tag screen closed", advance = true) { !tags.isAdded }
        rows.getChildAt(2).performClick() // "Units"
        val units = fragment(main, UnitFragment::class.java, advance = true)
        // With no unit posted in this test, four units are expected: the list the rename assertion
        // shows before its change.
        waitUntil("the units listed", advance = true) { (units.binding.recyclerView.adapter as SkuUnitAdapter).units.size == 4 }
        val unit = waitFor("the box row", advance = true) { units.binding.recyclerView.findViewHolderForAdapterPosition(1) as BaseViewBindingViewHolder? }
        (unit.binding as SkuUnitItemBinding).stockText.performClick() // the row's rename action
        val name = waitFor("the unit editor", advance = true) { units.keyboardView }.binding as EditNameSlideViewBinding
        assertEquals("box", name.nameInput.text.toString())
        name.nameInput.setText("crate")
        advance(600)
        name.titleText.performClick()
        // The rename keeps the unit's place, so "box" at index 1 becomes "crate" and the rest stay
        // in order.
        waitUntil("the rename stored", advance = true) { backend.post("/user/unit").getJSONArray("unit").toString() == """["pcs","crate","bottle","bag"]""" }
    }
}
