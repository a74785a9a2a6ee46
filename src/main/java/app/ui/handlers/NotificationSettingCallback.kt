/*
 * Saves one changed setting of a notification from the custom notification screen, as a
 * two-argument callback. Kind 0 takes the new repeat days and the slide view that picked them;
 * kind 1 takes hour and minute. Each path sends only the changed fields to the server by the
 * bean's id, with null for every other field, then copies the value into the fragment and
 * refreshes its text. The constructor that is called picks the kind, and the two differ only in
 * argument order.
 */
package app.ui.handlers

import app.api.ShopApi
import app.slide.NotifyDaysSlideView
import com.telbevo.remember.databinding.NotificationSoundCustomFragmentBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import kotlin.jvm.internal.Lambda

class NotificationSettingCallback private constructor(
    private val kind: Int,
    private val bean: NotificationBean,
    private val fragment: NotificationAndSoundCustomFragment,
) : Lambda<Any>(2), (Any?, Any?) -> Any {
    /**
     * Argument order fragment then bean selects kind 0, the repeat-days path.
     */
    constructor(
        fragment: NotificationAndSoundCustomFragment,
        bean: NotificationBean,
    ) : this(0, bean, fragment)

    /**
     * Argument order bean then fragment selects kind 1, the time path.
     */
    constructor(
        bean: NotificationBean,
        fragment: NotificationAndSoundCustomFragment,
    ) : this(1, bean, fragment)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val newDays = p1 as String
                val slideView = p2 as NotifyDaysSlideView
                fragment.repeatDays = newDays
                ShopApi.instance.updateNotification(bean.id, null, newDays, null, null, null, null, null, null)
                NotificationAndSoundCustomFragment.updateRepeatDaysText(fragment)
                // The slide view is dismissed only after the server call and the text refresh.
                slideView.onDismiss()
            }
            else -> {
                val hour = (p1 as Number).toInt()
                val min = (p2 as Number).toInt()
                ShopApi.instance.updateNotification(bean.id, null, null, hour, min, null, null, null, null)
                fragment.hour = hour
                fragment.minute = min
                // The pattern pads minutes to two digits, so hour 7 and minute 5 read 7:05.
                com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(
                    arrayOf<Any?>(hour, min),
                    2,
                    "%d:%02d",
                    (fragment.binding as NotificationSoundCustomFragmentBinding).textView1,
                )
            }
        }
        // Unit is returned because the function type declares Any as its result.
        return Unit
    }
}
