/*
 * Handles three callbacks for a notification settings fragment, chosen by caseIndex: setting a
 * TextView to the fragment's title, clicking its switcher, or recording which bindings a user has;
 * each returns Unit.
 */
package app.ui.handlers

import android.widget.TextView
import com.telbevo.remember.net.data.UserInfoBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import kotlin.jvm.internal.Lambda

class NotificationSettingsCallback(val fragment: NotificationAndSoundCustomFragment, val caseIndex: Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(input: Any?): Any = when (caseIndex) {
        0 -> {
            val view = input as TextView
            view.text = fragment.title
            Unit
        }

        1 -> {
            fragment.binding.switcher.callOnClick()
            Unit
        }

        else -> {
            val data = input as UserInfoBean?
            fragment.hasEmail = data?.email != null
            // False when data or thirdBindList is null, or when no entry has type 3.
            fragment.hasGzh = data?.thirdBindList?.firstOrNull { it.type == 3 } != null
            Unit
        }
    }
}
