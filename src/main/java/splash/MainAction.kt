package splash

import androidx.fragment.app.Fragment
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.UserFragment
import app.util2.setFadeVisible

/**
 * MainActivity's bottom bar. kind 1: the add button opens AddObjFragment; 2: the goods tab shows
 * MainFragment in the content frame; 3: the user tab shows UserFragment there; 4: takes a
 * FeedbackRedDotBean and shows the avatar's red dot while feedback is unread; 5: the membership
 * check on resume (the check itself refreshes the cached state; nothing on this screen shows it).
 */
class MainAction(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Kind 5 and any unknown kind do nothing here.
        when (kind) {
            1 -> BaseActivity.attachFragment(activity, AddObjFragment())
            2 -> showTab(MainFragment::class.java)
            3 -> showTab(UserFragment::class.java)
            4 -> {
                // Kind 4 needs a FeedbackRedDotBean; any other argument throws ClassCastException.
                val redDot = arg as FeedbackRedDotBean
                activity.binding.avatarImage.setFadeVisible(redDot.unreadFeedbackCount > 0, 0L)
            }
        }
    }

    /** Shows the tab's fragment in the content frame, creating it on first use, and hides the other tab. */
    private fun showTab(tab: Class<out Fragment>) {
        val frameId = activity.binding.contentFrame.id
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        // Every other fragment in the content frame is hidden, so only one tab shows at a time.
        manager.fragments.filter { it.id == frameId && it.javaClass != tab }.forEach { transaction.hide(it) }
        // The class name serves as the tag, so each tab is created once and then reused with its
        // state.
        val shown = manager.findFragmentByTag(tab.name)
        if (shown == null) {
            // The tab class needs an accessible no-argument constructor, or newInstance throws.
            transaction.add(frameId, tab.getDeclaredConstructor().newInstance(), tab.name)
        } else {
            transaction.show(shown)
        }
        // commit runs later on the main thread, not right away.
        transaction.commit()
    }
}
