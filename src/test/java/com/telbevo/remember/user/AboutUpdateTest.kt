package com.telbevo.remember.user

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import org.junit.Rule
import android.view.View
import android.view.ViewGroup
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AboutFragmentBinding
import com.telbevo.remember.databinding.AgreementFragmentBinding
import com.telbevo.remember.databinding.UserFragmentBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.AboutFragment
import com.telbevo.remember.ui.fragment.AgreementFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.dialog.UpdateDialog

/** About, the agreement rows and the update offer at start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AboutUpdateTest {
    @get:Rule
    val backend = Backend()

    private fun userTab(main: MainActivity): UserFragment {
        // Lets the activity finish starting before the drawer click.
        TestSupport.idle(300)
        main.findViewById<View>(R.id.drawerLayout)!!.performClick()
        return TestSupport.fragment(main, UserFragment::class.java)
    }

    @Test
    fun aboutShowsTheManifestVersionName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = (userTab(main).binding as UserFragmentBinding).contentLayout
        // Position 0 of the user rows opens About; position 7 opens the agreements.
        rows.getChildAt(0).performClick()
        val about = TestSupport.fragment(main, AboutFragment::class.java)
        val versionName = main.packageManager.getPackageInfo(main.packageName, 0).versionName
        // The version text is "V " followed by the versionName the package reports.
        assertEquals("V $versionName", (about.binding as AboutFragmentBinding).descriptionView.text.toString())
        // Its back arrow closes it.
        (about.binding as AboutFragmentBinding).iconView.performClick()
        TestSupport.waitUntil("about closed") { !about.isAdded }
    }

    @Test
    fun agreementRowOpensWebFragmentWithItsUrl() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = (userTab(main).binding as UserFragmentBinding).contentLayout
        rows.getChildAt(7).performClick()
        val agreements = TestSupport.fragment(main, AgreementFragment::class.java)
        ((agreements.binding as AgreementFragmentBinding).contentLayout as ViewGroup).getChildAt(0).performClick()
        val web = TestSupport.fragment(main, WebFragment::class.java)
        assertEquals("https://company.example/user-agreement", web.arguments?.getString("init_url"))
        // Back from the page, the agreements' back arrow closes them.
        main.onBackPressed()
        TestSupport.waitUntil("the page closed") { !web.isAdded }
        (agreements.binding as AgreementFragmentBinding).logoView.performClick()
        TestSupport.waitUntil("the agreements closed") { !agreements.isAdded }
    }

    @Test
    fun updateDialogOnlyWhenTheStandInAnnouncesANewerVersion() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the start-up check time to run. Without an announced version, no update dialog
        // appears.
        TestSupport.idle(1500)
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)

        // A newer version is announced before a second start, because the check runs when the
        // activity starts.
        backend.server.setNewerVersion(999, "9.9.9", backend.server.baseUrl() + "/app.apk")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitUntil("update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
    }
}
