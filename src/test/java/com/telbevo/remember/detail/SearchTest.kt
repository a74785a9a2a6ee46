package com.telbevo.remember.detail

import android.view.ViewGroup
import app.feedback.DisplayGoodsInfo
import app.slide.SearchTagFilterSlideView
import app.util2.PreferenceUtils
import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.databinding.SearchTagFilterItemBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 34: search goods by text, then narrow by a tag picked in the search screen's tag filter panel. */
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
        backend.post("/goods/add", "name" to "oat milk", "count" to 1, "tags" to oat)
        backend.post("/goods/add", "name" to "rice", "count" to 1)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val search = SearchFragment()
        BaseActivity.attachFragment(main, search)
        waitUntil { search.isAdded && search.view != null }
        val shown = { (search.binding.resultList.adapter as DisplayGoodsAdapter).items.map { (it as DisplayGoodsInfo).info.name }.toSet() }
        fun searchFor(text: String, expected: Set<String>) {
            search.binding.searchInput.setText(text)
            search.binding.searchIcon.performClick()
            waitUntil("results $expected") { shown() == expected }
        }

        // A blank query still searches, with no text filter: every goods shows; only the typed query enters history.
        searchFor("", setOf("milk", "oat milk", "rice"))
        searchFor("milk", setOf("milk", "oat milk"))
        assertEquals("[\"milk\"]", PreferenceUtils.loadPreference(main, "history_search", ""))

        search.binding.filterButton.performClick()
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        val panel = waitFor("tag filter panel", advance = true) {
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<SearchTagFilterSlideView>().firstOrNull()
        }
        val row = waitFor("the Oat row", advance = true) {
            val list = panel.binding.itemList
            (0 until list.childCount).map { SearchTagFilterItemBinding.bind(list.getChildAt(it)) }
                .firstOrNull { it.tagText.text.toString() == "Oat" }?.root
        }
        row.performClick()
        assertEquals(listOf(oat), panel.selectedTagIds)
        panel.binding.subtitleText.performClick()

        waitUntil("tag-filtered results") { search.keyword == oat.toString() && shown() == setOf("oat milk") }
        assertEquals(setOf("oat milk"), shown())
    }
}
