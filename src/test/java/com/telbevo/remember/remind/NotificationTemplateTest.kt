package com.telbevo.remember.remind

import com.telbevo.remember.Backend
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport
import com.telbevo.remember.TestSupport.waitUntil
import org.junit.Rule
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.slide.NotifyDaysSlideView
import app.slide.TimeSelectSlideView
import app.ui.handlers.NotificationSettingClickListener
import app.util2.GsonFactory
import com.telbevo.remember.databinding.NotifyItemBinding
import com.telbevo.remember.databinding.SoundSelectDialogBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundFragment
import com.telbevo.remember.ui.fragment.UserFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.dialog.SoundSelectDialog
import ui.dialog.TipsDialog

/** Reminder templates from the Me tab against the backend stand-in: add, rename, days, time, type, sound, delete. */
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

    /** A tap on [view] as the screen gets it: down and up at its centre, through the activity's window. */
    private fun tap(main: MainActivity, view: View) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun addRenameSetAndDeleteATemplateFromTheMeTab() {
        backend.signIn("13800000016")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idle(300)
        main.findViewById<View>(R.id.drawerLayout)!!.performClick()
        TestSupport.fragment(main, UserFragment::class.java).binding.contentLayout.getChildAt(1).performClick() // "Notifications"
        val screen = TestSupport.fragment(main, NotificationAndSoundFragment::class.java)
        assertTrue(waitUntil { screen.binding.linearLayout1.hasOnClickListeners() })
        // The default reminder's alert type (0) is named as a custom one's is.
        waitUntil("the default's alert type") { screen.binding.textView3.text.toString() == main.getString(R.string.alert_type_repeat) }

        // Add: the stand-in now holds a second template, listed as a row.
        screen.binding.linearLayout1.performClick()
        assertTrue(waitUntil { custom() != null && screen.binding.linearLayout2.childCount == 1 })
        val id = custom()!!.getLong("id")

        // The row opens the template's own screen.
        screen.binding.linearLayout2.getChildAt(0).performClick()
        val edit = TestSupport.fragment(main, NotificationAndSoundCustomFragment::class.java)
        val bean = GsonFactory.DEFAULT().fromJson(edit.arguments!!.getString("notification"), NotificationBean::class.java)
        assertEquals(id, bean.id)

        // Rename with the pencil: the keyboard's Done saves, and so does a tap elsewhere on the screen.
        val decor = main.window.decorView
        val name = edit.binding.editorTextView
        for ((to, close) in listOf<Pair<String, () -> Unit>>(
            "Pills" to { name.editText.onEditorAction(EditorInfo.IME_ACTION_DONE) },
            "Vitamins" to { tap(main, edit.binding.textView2) })) {
            TestSupport.advance(600)
            edit.binding.imageView2.performClick()
            waitUntil("the name field open", advance = true) { decor.findViewWithTag<View>("editor_text_complete_view") != null }
            name.editText.setText(to)
            close()
            waitUntil("renamed to $to", advance = true) {
                custom()!!.getString("name") == to && !name.isEdit && decor.findViewWithTag<View>("editor_text_complete_view") == null
            }
        }
        waitUntil("the list row renamed") { NotifyItemBinding.bind(screen.binding.linearLayout2.getChildAt(0)).titleText.text.toString() == "Vitamins" }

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

        // Type (the channels the types dialog hands back).
        NotificationSettingClickListener(edit, bean, 3).invoke(2)
        assertTrue(waitUntil { custom()!!.getInt("notificationType") == 2 })

        // Sound: the row's dialog stores the alert type as the list's does (once, then repeat); the switch stays on.
        for (alert in listOf(1, 0)) {
            TestSupport.advance(600)
            edit.binding.linearLayout3.performClick()
            val dialog = ShadowDialog.getLatestDialog() as SoundSelectDialog
            val option = (dialog.binding as SoundSelectDialogBinding).let { if (alert == 0) it.soundList else it.header }
            option.performClick()
            (dialog.binding as SoundSelectDialogBinding).titleText.performClick()
            waitUntil("alert type $alert", advance = true) { custom()!!.getInt("alertType") == alert }
            assertTrue(custom()!!.getBoolean("enable"))
            // The row names the value as the tapped option does.
            assertEquals(TestSupport.texts(option), listOf(edit.binding.textView3.text.toString()))
        }

        // Delete from the more popup: its prompt names the template by its new name; confirming removes it.
        TestSupport.advance(600)
        edit.binding.imageView3.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.left)!!.performClick()
        val prompt = ShadowDialog.getLatestDialog() as TipsDialog
        assertTrue(TestSupport.texts(prompt.window!!.decorView).any { it.contains("Vitamins") })
        prompt.findViewById<View>(R.id.confirmText)!!.performClick()
        assertTrue(waitUntil { custom() == null })
        assertEquals(1, templates().length())
    }
}
