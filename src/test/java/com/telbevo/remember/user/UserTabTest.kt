package com.telbevo.remember.user

import com.telbevo.remember.Backend
import com.telbevo.remember.TestSupport
import org.junit.Rule
import android.view.View
import app.ui.handlers.NicknameClickHandler
import app.ui.handlers.QrCornerListener
import app.util2.hasUserCredentials
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UserInfoFragmentBinding
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The user tab against the backend stand-in: sign in with the code it issued, rename, log out. */
@RunWith(RobolectricTestRunner::class)
class UserTabTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun signInRenameLogOut() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idle(300)
        main.findViewById<View>(R.id.drawerLayout)!!.performClick()
        val tab = TestSupport.fragment(main, UserFragment::class.java)
        assertEquals(View.VISIBLE, tab.guestBinding!!.root.visibility)

        // The code the stand-in sent; a wrong one is refused.
        val phone = "13800000015"
        val panel = tab.guest2Binding!!
        panel.nameInput.setText(phone)
        panel.titleText.performClick()
        TestSupport.waitUntil("code sent") { backend.server.lastCode(phone) != null }
        val code = backend.server.lastCode(phone)
        tab.agreementChecked = true
        panel.inputField.setText(if (code == "000000") "111111" else "000000")
        panel.contentLayout.performClick()
        TestSupport.idle(500)
        assertFalse(hasUserCredentials(main))

        panel.inputField.setText(code)
        panel.contentLayout.performClick()
        TestSupport.waitUntil("signed in") { tab.userInfo != null }
        assertTrue(hasUserCredentials(main))
        assertEquals(phone, tab.userInfoBinding!!.subtitleText.text.toString())
        assertEquals(View.VISIBLE, tab.userInfoBinding!!.root.visibility)

        // Rename in UserInfoFragment; back on the tab the name comes from the stand-in.
        tab.userInfoBinding!!.root.performClick()
        val info = TestSupport.fragment(main, UserInfoFragment::class.java)
        val infoBinding = info.binding as UserInfoFragmentBinding
        // The pen opens the editor (the save button shows only there), then the name is saved.
        NicknameClickHandler(IntArray(1), info).invoke(infoBinding.image1)
        TestSupport.waitUntil("editor open") { info.isEditing && !info.isTransitioning }
        infoBinding.editTextName.setText("Rita")
        NicknameClickHandler(info, IntArray(1)).invoke(infoBinding.actionImage)
        TestSupport.waitUntil("nickname saved") { info.nickName == "Rita" && !info.isEditing && !info.isTransitioning }
        main.onBackPressed()
        TestSupport.waitUntil("tab shows the new name") { tab.userInfoBinding!!.itemText.text.toString() == "Rita" }

        // Log out (the confirm action of the account screen's user-more popup): the screen closes
        // and the guest panel is back.
        // Opening the account screen changes the back stack, so the tab reloads /user/info; that
        // answer is awaited first, or arriving after the log-out it would show the user card again.
        val shown = tab.userInfo
        tab.userInfoBinding!!.root.performClick()
        TestSupport.fragment(main, UserInfoFragment::class.java)
        TestSupport.waitUntil("tab's reload on opening the account screen") { tab.userInfo !== shown }
        val confirm = TipsDialog(main, ButtonStyle.DOUBLE, cancelText = "", title = "", confirmText = "", confirmCallback = null)
        QrCornerListener(main, 5).invoke(confirm)
        TestSupport.waitUntil("guest panel") { tab.guestBinding!!.root.visibility == View.VISIBLE }
        assertFalse(hasUserCredentials(main))
    }
}
