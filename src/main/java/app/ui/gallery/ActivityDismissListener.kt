/*
 * Whenever the attached dialog is dismissed, for any reason, clears loginExpiredShown on the given
 * activity.
 */
package app.ui.gallery

import android.content.DialogInterface
import com.telbevo.remember.ui.base.BaseActivity

class ActivityDismissListener(val activity: BaseActivity<*>) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        activity.apply {
            loginExpiredShown = false
        }
    }
}
