package com.telbevo.remember.remind

import android.content.Intent
import com.telbevo.remember.push.MfrMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message opened from the tray: MfrMessageActivity opens what the payload names, then closes. */
// A plain Application: the push path needs nothing of RememberApplication.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushMessageTest {
    private val MAIN = "com.telbevo.remember.ui.activity.MainActivity"

    private fun open(body: String?): Pair<MfrMessageActivity, Intent?> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity::class.java)
        if (body != null) intent.putExtra("body", body)
        val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, intent).setup().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun urlPayloadOpensTheAppLink() {
        val url = "timekeeper://appweb?url=https://example.org/help"
        val (activity, next) = open("""{"body":{"after_open":"go_url","url":"$url"},"extra":{"from":"push"}}""")
        assertEquals(Intent.ACTION_VIEW, next!!.action)
        assertEquals(url, next.dataString)
        assertEquals("push", next.getStringExtra("from"))
        assertTrue(activity.isFinishing)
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
