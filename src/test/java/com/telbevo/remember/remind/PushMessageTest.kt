package com.telbevo.remember.remind

import android.content.Intent
import app.util2.getLocalizedString
import app.util2.saveToPreferences
import com.telbevo.remember.Backend
import com.telbevo.remember.R
import com.telbevo.remember.TestSupport
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.push.MfrMessageActivity
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.WebFragment
import org.junit.Rule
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
import ui.dialog.TipsDialog

/** A push message opened from the tray: MfrMessageActivity opens what the payload names, then closes. */
// A plain Application where the push path needs nothing of RememberApplication; the app's own screens need it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushMessageTest {
    @get:Rule
    val backend = Backend()
    private val MAIN = "com.telbevo.remember.ui.activity.MainActivity"

    private fun open(body: String?): Pair<MfrMessageActivity, Intent?> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity::class.java)
        if (body != null) intent.putExtra("body", body)
        val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, intent).setup().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    /** The app's own links: the push opens MainActivity (the manifest routes timekeeper:// there), which opens the link's screen. */
    @Test
    @Config(application = RememberApplication::class)
    fun appLinksOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        saveToPreferences(app, "privacy_auth", true)
        fun main(link: String): MainActivity {
            val (activity, next) = open("""{"body":{"after_open":"go_url","url":"$link"},"extra":{"from":"push"}}""")
            assertTrue(activity.isFinishing)
            assertEquals("push", next!!.getStringExtra("from"))
            assertEquals(MAIN, app.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }
        val web = TestSupport.fragment(main("timekeeper://appweb?url=https://example.org/help"), WebFragment::class.java)
        assertEquals("https://example.org/help", web.arguments!!.getString("init_url"))
        main("timekeeper://contactservice")
        val contact = TestSupport.waitFor("the contact dialog") { ShadowDialog.getLatestDialog() as? TipsDialog }
        assertTrue(TestSupport.texts(contact.window!!.decorView).contains(getLocalizedString(R.string.lang_contact_phone)))
    }

    @Test
    fun activityPayloadOpensThatScreen() {
        val (_, next) = open("""{"body":{"after_open":"go_activity","activity":"$MAIN"}}""")
        assertEquals(MAIN, next!!.component!!.className)
    }

    @Test
    fun plainMessageOpensTheApp() {
        val (activity, next) = open("""{"body":{"after_open":"go_app"}}""")
        assertEquals("com.telbevo.remember.ui.activity.SplashActivity", next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
