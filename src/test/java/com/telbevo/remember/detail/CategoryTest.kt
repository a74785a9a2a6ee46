/*
 * Two tests run against the Backend rule, each signed in first. The first drives the category
 * screen: the add image opens a name panel whose titleText confirms, a row's stockText opens the
 * same panel to rename, and its priceText removes. Each step is checked on both the adapter's
 * names and the server's list. The second seeds categories and goods through the backend and opens
 * the screen from the drawer to manage. It then reuses the screen as a picker for the add form's
 * category and for the main list's batch move.
 */
package com.telbevo.remember.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.slide.EditNameSlideView
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport.open
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport.advance
import com.telbevo.remember.TestSupport.fragment
import com.telbevo.remember.TestSupport.idle
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.UserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Categories: added, renamed and removed through the category screen, its name panel and its rows. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn("13800000035")
    }

    /**
     * Returns the server's category names in the order it sends them.
     */
    private fun server() = backend.post("/goods/category").getJSONArray("categories").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }

    @Test
    fun addRenameRemoveThroughTheScreen() {
        val screen = open(GoodsCategoryFragment())
        val adapter = screen.binding.recyclerView.adapter as GoodsCategoryAdapter
        // A lambda, so each call reads the adapter's current items.
        val names = { adapter.items.map { (it as GoodsCategoryData).name } }
        idle(500)
        // The add button opens the name panel; its confirm text submits the typed name.
        fun panel(open: () -> Unit): EditNameSlideView {
            open()
            // Only an attached panel counts, and the clock then moves 500 ms before the panel is
            // used.
            return waitFor("name panel", advance = true) { screen.keyboardView?.takeIf { it.isAttachedToWindow } }.also { advance(500) }
        }
        // Added in this order, so row 0 is Fridge and row 1 is Pantry below.
        for (name in listOf("Fridge", "Pantry")) {
            val add = panel { screen.binding.image.performClick() }
            add.binding.nameInput.setText(name)
            add.binding.titleText.performClick()
            waitUntil("$name listed", advance = true) { name in names() }
            advance(500)
        }
        // Throws if the row at i isn't laid out, since the null holder fails the cast.
        val row = { i: Int -> (screen.binding.recyclerView.findViewHolderForAdapterPosition(i) as BaseViewBindingViewHolder).binding as SkuUnitItemBinding }
        // The rename panel opens prefilled with the row's name.
        val rename = panel { row(0).stockText.performClick() }
        assertEquals("Fridge", rename.binding.nameInput.text.toString())
        rename.binding.nameInput.setText("Freezer")
        rename.binding.titleText.performClick()
        waitUntil("renamed", advance = true) { names() == listOf("Freezer", "Pantry") }
        advance(500)
        // priceText on row 1, Pantry, removes it.
        row(1).priceText.performClick()
        waitUntil("removed at the stand-in", advance = true) { server() == listOf("Freezer") }
        assertEquals(listOf("Freezer"), names())

        // An empty name is refused: the panel stays, shows its hint, and nothing is added.
        val empty = panel { screen.binding.image.performClick() }
        // Confirms with nothing typed.
        empty.binding.titleText.performClick()
        idle(500)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_hint), empty.binding.actionText.text.toString())
        assertEquals(listOf("Freezer"), names())
        assertEquals(listOf("Freezer"), server())
    }

    @Test
    fun pickACategoryForTheAddFormAndForABatchMove() {
        // Fridge's id is kept so later picks can be compared by id.
        val fridge = backend.post("/goods/category/add", "name" to "Fridge").getLong("id")
        backend.post("/goods/category/add", "name" to "Pantry")
        backend.post("/goods/add", "name" to "Apple", "categoryId" to fridge, "count" to 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        main.findViewById<View>(R.id.drawerLayout)!!.performClick()
        // Depends on Categories being the fourth child of contentLayout.
        fragment(main, UserFragment::class.java).binding.contentLayout.getChildAt(3).performClick() // "Categories"
        assertNull(fragment(main, GoodsCategoryFragment::class.java, advance = true).categoryCallback) // to manage, not to pick
        main.onBackPressed()
        // The open picker's adapter, once listed, and a tap on its i-th row.
        fun picker(): Pair<GoodsCategoryAdapter, (Int) -> Unit> {
            // The picker is the category fragment with a callback and a created view, which leaves
            // out the management screen, whose callback is null.
            val p = waitFor("the picker", advance = true) { main.supportFragmentManager.fragments.firstOrNull { it is GoodsCategoryFragment && it.categoryCallback != null && it.view != null } as GoodsCategoryFragment? }
            val a = p.binding.recyclerView.adapter as GoodsCategoryAdapter
            waitUntil("categories listed", advance = true) { a.items.isNotEmpty() }
            // The returned tap moves the clock 600 ms, waits for row i's holder and clicks its
            // content.
            return a to { i -> advance(600); (waitFor("row $i", advance = true) { p.binding.recyclerView.findViewHolderForAdapterPosition(i) as BaseViewBindingViewHolder? }.binding as SkuUnitItemBinding).contentLayout.performClick() }
        }

        val add = open(AddObjFragment(), main = main)
        add.binding.saveLayout.performClick()
        val pick = picker().second
        // Row 1 is Pantry; the form's category and its label both take the name.
        pick(1)
        assertEquals("Pantry" to "Pantry", add.category?.name to add.binding.saveLabel.text.toString())
        pick(1) // tapped again: no category
        assertEquals(null to "", add.category to add.binding.saveLabel.text.toString())
        pick(0)
        // Compared by id, the one kept from the setup post.
        assertEquals(fridge to "Fridge", add.category?.id to add.binding.saveLabel.text.toString())
        main.onBackPressed()
        add.binding.saveLayout.performClick()
        assertEquals(fridge, picker().first.selectedCategory?.id) // the form's category shows as picked
        // One back press closes the picker, the next the add form.
        main.onBackPressed()
        main.onBackPressed()
        main.findViewById<View>(R.id.bottomBar)!!.performClick() // back to the main list

        // The main list's batch move offers "no category" first; picking it and confirming moves the goods out of Fridge.
        val home = fragment(main, MainFragment::class.java, visible = true)
        // A long press on the first row starts the selection, which the last wait sees ended.
        waitFor("Apple listed", advance = true) { (home.binding.recyclerView as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView.performLongClick()
        // imageView4 opens the picker for the batch move.
        home.binding.imageView4.performClick()
        val (batch, move) = picker()
        assertEquals(listOf(main.getString(R.string.category_none), "Fridge", "Pantry"), batch.items.map { (it as GoodsCategoryData).name })
        // Fridge, the selected Apple's category, shows as picked.
        assertEquals(fridge, batch.selectedCategory?.id)
        move(0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmText)!!.performClick()
        // The server reports categoryId 0 once the goods has no category.
        waitUntil("Apple moved out of Fridge", advance = true) { backend.post("/goods/list", "page" to 1).getJSONArray("list").getJSONObject(0).getLong("categoryId") == 0L }
        waitUntil("the picker closed and the selection ended", advance = true) { !home.multiSelectMode && main.supportFragmentManager.fragments.none { it is GoodsCategoryFragment } }
    }
}
