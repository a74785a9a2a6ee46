package com.telbevo.remember.detail

import android.view.View
import android.view.ViewGroup
import app.feedback.DisplayGoodsInfo
import app.slide.SearchTagFilterSlideView
import app.util2.PreferenceUtils
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import com.telbevo.remember.TestSupport.fragment
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.databinding.GoodsTagItemBinding
import com.telbevo.remember.databinding.HistorySearchItemBinding
import com.telbevo.remember.databinding.RememberStyleAItemBinding
import com.telbevo.remember.databinding.SearchTagFilterItemBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Search goods by text, then narrow by a tag picked in the search screen's tag filter panel. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn("13800000009")
    }

    @Test
    fun searchByTextThenTagFilter() {
        val oat = backend.post("/goods/tag/add", "name" to "Oat").getLong("id")
        backend.post("/goods/tag/add", "name" to "Fresh")
        backend.post("/goods/add", "name" to "milk", "count" to 1)
        // One tag id, so only "oat milk" carries Oat.
        backend.post("/goods/add", "name" to "oat milk", "count" to 1, "tags" to oat)
        backend.post("/goods/add", "name" to "rice", "count" to 1)

        val (main, search) = openSearch()

        // A blank query still searches, with no text filter: every goods shows; only the typed query enters history.
        search(search, "", setOf("milk", "oat milk", "rice"))
        search(search, "milk", setOf("milk", "oat milk"))
        // History is stored as a JSON array under "history_search"; the blank search added
        // nothing.
        assertEquals("[\"milk\"]", PreferenceUtils.loadPreference(main, "history_search", ""))

        search.binding.filterButton.performClick()
        val panel = shownOver(main, SearchTagFilterSlideView::class.java)
        // Found by its text among the laid-out children, not by position, since the panel's order
        // isn't fixed here.
        val row = waitFor("the Oat row", advance = true) {
            val list = panel.binding.itemList
            (0 until list.childCount).map { SearchTagFilterItemBinding.bind(list.getChildAt(it)) }
                .firstOrNull { it.tagText.text.toString() == "Oat" }?.root
        }
        row.performClick()
        // One tap selects exactly that tag.
        assertEquals(listOf(oat), panel.selectedTagIds)
        // subtitleText applies the selected tags.
        panel.binding.subtitleText.performClick()

        // The tag filter puts the tag id, as text, in place of the keyword; the results then
        // narrow to the tagged goods.
        waitUntil("tag-filtered results") { search.keyword == oat.toString() && shown(search) == setOf("oat milk") }
        assertEquals(setOf("oat milk"), shown(search))
    }

    /** The search screen as the main screen's search button opens it for a signed-in user (its rows then open goods). */
    private fun openSearch(): Pair<MainActivity, SearchFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment(main, MainFragment::class.java, 15_000).binding.searchButton.performClick()
        return main to fragment(main, SearchFragment::class.java)
    }

    /** The slide view of [type] the screen shows over its content (the tag filter, the scanner). */
    private fun <V : View> shownOver(main: MainActivity, type: Class<V>): V {
        // Slide views are added as children of the activity's content view, not as fragments, so
        // that is where they are found.
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        return waitFor(type.simpleName + " shown", advance = true) {
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance(type).firstOrNull()
        }
    }

    private fun shown(search: SearchFragment) =
        (search.binding.resultList.adapter as DisplayGoodsAdapter).items.map { (it as DisplayGoodsInfo).info.name }.toSet()

    /**
     * Sets the text and then taps the icon; the wait needs the exact set, so a missing or extra
     * name keeps it waiting.
     */
    private fun search(search: SearchFragment, text: String, expected: Set<String>) {
        search.binding.searchInput.setText(text)
        search.binding.searchIcon.performClick()
        waitUntil("results $expected") { shown(search) == expected }
    }

    @Test
    fun recentSearchChipsRerunAndAResultOpensItsGoods() {
        val milk = backend.post("/goods/add", "name" to "milk", "count" to 1).getLong("id")
        backend.post("/goods/add", "name" to "rice", "count" to 1)
        val (main, search) = openSearch()
        search(search, "milk", setOf("milk"))
        search(search, "rice", setOf("rice"))

        // Back from the results shows the recent queries as chips, newest first; a chip searches its text again.
        search.binding.backButton.performClick()
        val chips = search.binding.historyLayout.tagLayout
        val chip = { i: Int -> HistorySearchItemBinding.bind(chips.getChildAt(i)) }
        // Newest first, so the query run last comes first.
        assertEquals(listOf("rice", "milk"), (0 until chips.childCount).map { chip(it).titleText.text.toString() })
        // Chip 1 is "milk", the older query.
        chip(1).rootLayout.performClick()
        waitUntil("the chip's search") { search.binding.searchInput.text.toString() == "milk" && shown(search) == setOf("milk") }

        // A result row opens that goods' detail.
        waitFor("the milk row", advance = true) { search.binding.resultList.getChildAt(0) }.performClick()
        assertEquals(milk, fragment(main, GoodsDetailFragment::class.java).requireArguments().getLong("goodsId"))

        // Clearing the history leaves no chips.
        search.binding.historyLayout.clearText.performClick()
        // Checked at once, with no wait: the chips go as soon as clear is tapped.
        assertEquals(0, chips.childCount)
    }

    /** Each search's tabs filter that search's results alone; an empty result's texts go with the next results. */
    @Test
    fun eachSearchShowsOnlyItsOwnResults() {
        val fridge = backend.post("/goods/category/add", "name" to "Fridge").getLong("id")
        val pantry = backend.post("/goods/category/add", "name" to "Pantry").getLong("id")
        backend.post("/goods/add", "name" to "milk", "categoryId" to fridge, "count" to 1)
        backend.post("/goods/add", "name" to "rice", "categoryId" to pantry, "count" to 1)
        val (_, search) = openSearch()
        search(search, "milk", setOf("milk"))
        // An empty result in between, whose texts must not outlast the next search.
        search(search, "none", emptySet())
        search(search, "rice", setOf("rice"))
        val tabs = search.binding.tabLayout
        // Tabs come from the last search alone: All plus rice's Pantry, and no Fridge from the
        // milk search.
        assertEquals(listOf("All", "Pantry"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        assertEquals(setOf("rice"), shown(search))
        tabs.getTabAt(0)!!.select()
        // The All tab still holds only the current results.
        assertEquals(setOf("rice"), shown(search))
        waitUntil("the empty texts hidden") { search.binding.emptyLayout.emptyTitle.visibility != View.VISIBLE }

        // The back arrow goes from the results to the recent queries, and from there leaves the search screen.
        search.binding.backButton.performClick()
        TestSupport.advance(1000) // past the arrow's click debounce
        search.binding.backButton.performClick()
        waitUntil("the search screen closed") { !search.isAdded }
    }

    @Test
    fun scannedCodeIsSearchedAndAResultsTagsAreQuickEdited() {
        val green = backend.post("/goods/tag/add", "name" to "Green").getLong("id")
        val tea = backend.post("/goods/add", "name" to "tea", "count" to 1, "barcode" to "6901234567892").getLong("id")
        backend.post("/goods/add", "name" to "rice", "count" to 1)
        val (main, search) = openSearch()

        // The scan button opens the scanner; the code it decodes (ScanTest drives the decoding) is searched for.
        search.binding.scanButton.performClick()
        val scan = shownOver(main, ScanSlideView::class.java)
        // Drives the scanner's listener directly with a decoded value.
        scan.listener!!.onValueSelected("6901234567892")
        waitUntil("the scanned code's goods") { shown(search) == setOf("tea") }
        assertEquals("6901234567892", search.binding.searchInput.text.toString())

        // The row's add-tag chip opens the tag picker; each pick is stored on the goods at once, unpicking too.
        val row = waitFor("the tea row", advance = true) { search.binding.resultList.getChildAt(0) }
        // Child 0 of tagsLayout is the add-tag chip while the goods has no tags.
        RememberStyleAItemBinding.bind(row).tagsLayout.getChildAt(0).performClick()
        val picker = fragment(main, GoodsTagFragment::class.java)
        val tagRow = waitFor("the Green row", advance = true) {
            val list = picker.binding.recyclerView
            (0 until list.childCount).map { GoodsTagItemBinding.bind(list.getChildAt(it)) }.firstOrNull { it.actionText.text.toString() == "Green" }
        }
        // Read from the backend on every call, so each wait sees the stored tags rather than the
        // screen's.
        val storedTags = { backend.post("/goods/detail", "goods_id" to tea).getJSONArray("tags").let { t -> (0 until t.length()).map { t.getJSONObject(it).getLong("id") } } }
        tagRow.contentLayout.performClick()
        waitUntil("Green stored") { storedTags() == listOf(green) }
        TestSupport.advance(1000) // past the row's click debounce
        tagRow.contentLayout.performClick()
        // Unpicking is stored as well, leaving no tags on the goods.
        waitUntil("no tag stored") { storedTags().isEmpty() }
    }
}
