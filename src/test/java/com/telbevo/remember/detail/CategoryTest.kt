package com.telbevo.remember.detail

import app.slide.EditNameSlideView
import com.telbevo.remember.Backend
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport.advance
import com.telbevo.remember.TestSupport.idle
import com.telbevo.remember.TestSupport.waitFor
import com.telbevo.remember.TestSupport.waitUntil
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 35 (categories): added, renamed and removed through the category screen, its name panel and its rows. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn("13800000035")
    }

    private fun <F : BaseFragment<*>> open(fragment: F): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BaseActivity.attachFragment(main, fragment)
        waitUntil { fragment.isAdded && fragment.view != null }
        return fragment
    }

    private fun server() = backend.post("/goods/category").getJSONArray("categories").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }

    @Test
    fun addRenameRemoveThroughTheScreen() {
        val screen = open(GoodsCategoryFragment())
        val adapter = screen.binding.recyclerView.adapter as GoodsCategoryAdapter
        val names = { adapter.items.map { (it as GoodsCategoryData).name } }
        idle(500)
        // The add button opens the name panel; its confirm text submits the typed name.
        fun panel(open: () -> Unit): EditNameSlideView {
            open()
            return waitFor("name panel", advance = true) { screen.keyboardView?.takeIf { it.isAttachedToWindow } }.also { advance(500) }
        }
        for (name in listOf("Fridge", "Pantry")) {
            val add = panel { screen.binding.image.performClick() }
            add.binding.nameInput.setText(name)
            add.binding.titleText.performClick()
            waitUntil("$name listed", advance = true) { name in names() }
            advance(500)
        }
        val row = { i: Int -> (screen.binding.recyclerView.findViewHolderForAdapterPosition(i) as BaseViewBindingViewHolder).binding as SkuUnitItemBinding }
        val rename = panel { row(0).stockText.performClick() }
        assertEquals("Fridge", rename.binding.nameInput.text.toString())
        rename.binding.nameInput.setText("Freezer")
        rename.binding.titleText.performClick()
        waitUntil("renamed", advance = true) { names() == listOf("Freezer", "Pantry") }
        advance(500)
        row(1).priceText.performClick()
        waitUntil("removed at the stand-in", advance = true) { server() == listOf("Freezer") }
        assertEquals(listOf("Freezer"), names())

        // An empty name is refused: the panel stays, shows its hint, and nothing is added.
        val empty = panel { screen.binding.image.performClick() }
        empty.binding.titleText.performClick()
        idle(500)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_hint), empty.binding.actionText.text.toString())
        assertEquals(listOf("Freezer"), names())
        assertEquals(listOf("Freezer"), server())
    }
}
