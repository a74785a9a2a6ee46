package com.telbevo.remember.remind

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import com.telbevo.remember.TestSupport.waitUntil
import org.junit.Rule
import android.view.View
import android.view.ViewGroup
import app.deeplink.DeepLinkRouter
import app.slide.NotifyDaysSlideView
import app.slide.TimeSelectSlideView
import app.ui.handlers.NotificationActionHandler
import app.ui.handlers.NotificationSettingClickListener
import app.util2.GsonFactory
import app.util2.saveToPreferences
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.WebFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

/** Reminder templates against the backend stand-in: add, days, time, type, sound, delete; an appweb deep link. */
@RunWith(RobolectricTestRunner::class)
class NotificationTemplateTest {
    @get:Rule
    val backend = Backend()

    private fun templates(): JSONArray = backend.post("/notification/list").getJSONArray("list")

    private fun custom(): JSONObject? = templates().let { t -> (0 until t.length()).map { t.getJSONObject(it) } }.firstOrNull { it.getInt("def") != 1 }

    private inline fun <reified T : View> find(view: View): T? = findOf(view, T::class.java)

    private fun <T : View> findOf(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findOf(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun main(): MainActivity {
        saveToPreferences(RuntimeEnvironment.getApplication(), "privacy_auth", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun addAndEditATemplateThenDeleteIt() {
        val main = main()
        val screen = NotificationAndSoundFragment()
        BaseActivity.attachFragment(main, screen)
        assertTrue(waitUntil { screen.view != null && screen.binding.linearLayout1.hasOnClickListeners() })

        // Add: the stand-in now holds a second template, listed as a row.
        screen.binding.linearLayout1.performClick()
        assertTrue(waitUntil { custom() != null && screen.binding.linearLayout2.childCount == 1 })
        val id = custom()!!.getLong("id")

        // The row opens the template's own screen.
        screen.binding.linearLayout2.getChildAt(0).performClick()
        val edit = TestSupport.fragment(main, NotificationAndSoundCustomFragment::class.java)
        val bean = GsonFactory.DEFAULT().fromJson(edit.arguments!!.getString("notification"), NotificationBean::class.java)
        assertEquals(id, bean.id)

        // Days before expiry: 3.
        edit.binding.linearLayout2.performClick()
        assertTrue(waitUntil { edit.keyboardView is NotifyDaysSlideView })
        val days = edit.keyboardView as NotifyDaysSlideView
        waitUntil { days.binding.titleText.hasOnClickListeners() }
        days.binding.dayInput.setText("3")
        days.binding.titleText.performClick()
        assertTrue(waitUntil { custom()!!.getString("day") == "3" })

        // Time: 09:30 from the two wheels.
        edit.binding.linearLayout4.performClick()
        assertTrue(waitUntil { find<TimeSelectSlideView>(main.window.decorView)?.binding?.textView?.hasOnClickListeners() == true })
        val time = find<TimeSelectSlideView>(main.window.decorView)!!
        time.binding.loopView1.setInitPosition(9)
        time.binding.loopView2.setInitPosition(3)
        time.binding.textView.performClick()
        assertTrue(waitUntil { custom()!!.getInt("h") == 9 && custom()!!.getInt("m") == 30 })

        // Type (the channels the types dialog hands back) and alert choice (the sound dialog's).
        NotificationSettingClickListener(edit, bean, 3).invoke(2)
        assertTrue(waitUntil { custom()!!.getInt("notificationType") == 2 })
        NotificationSettingClickListener(bean, edit).invoke(0)
        assertTrue(waitUntil { !custom()!!.getBoolean("enable") })

        // Delete, as confirmed in its dialog.
        val confirm = TipsDialog(main, ButtonStyle.SINGLE, null, "", "", confirmText = "", confirmCallback = null)
        NotificationActionHandler(edit, main, bean).invoke(confirm)
        assertTrue(waitUntil { custom() == null })
        assertEquals(1, templates().length())
    }

    @Test
    fun appwebDeepLinkOpensTheWebScreen() {
        val main = main()
        DeepLinkRouter.handle(main, "timekeeper://appweb?url=https://example.org/help")
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is WebFragment } })
        val web = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().first()
        assertEquals("https://example.org/help", web.arguments!!.getString("init_url"))
    }
}
