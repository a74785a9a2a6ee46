package ui.dialog

import android.view.View
import com.telbevo.remember.ui.activity.SplashActivity
import model.DialogData

/**
 * Buttons of the privacy consent dialog. 0: decline, the splash closes and the app goes no further;
 * 1: agree, the dialog closes and its DialogData stores the consent and starts the SDKs.
 */
class WelcomeButtonListener(private val dialog: PaymentDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // Index 0 declines; every other index agrees.
            0 -> (dialog.owner as SplashActivity).finish()
            else -> {
                // The dialog closes before the consent is stored and the SDKs start.
                dialog.dismiss()
                (dialog.extra as DialogData).invoke()
            }
        }
    }
}
