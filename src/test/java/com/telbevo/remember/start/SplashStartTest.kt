package com.telbevo.remember.start

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import org.junit.Rule
import android.view.View
import app.util2.loadPreference
import com.telbevo.remember.R
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.activity.SplashActivity
import com.telbevo.remember.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ui.dialog.PaymentDialog

/** A fresh install starts at the splash: consent first, then the main screen with the goods list. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun consentThenGoodsList() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher", launch)
        assertEquals(SplashActivity::class.java.name, launch!!.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        TestSupport.idle(200)

        val consent = ShadowDialog.getLatestDialog()
        assertTrue("the consent dialog shows", consent is PaymentDialog && consent.isShowing)
        consent.findViewById<View>(R.id.confirmText)!!.performClick()
        assertEquals(true, loadPreference(app, "privacy_auth", false))

        val next = TestSupport.startedActivity(app, 15000)
        assertNotNull("agreeing leads on to the main screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull("MainActivity shows the goods list", TestSupport.fragment(main, MainFragment::class.java, 15000, visible = true))
    }
}
