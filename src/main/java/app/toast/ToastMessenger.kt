/*
 * A single Toast and its inflated message view are built once and reused; both text methods post a
 * ToastRunnable to the main looper, which writes into that shared view and shows it.
 */
package app.toast

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telbevo.remember.app.RememberApplication as AppContext
import common.LazyFactory
import app.util2.dipToPx
import app.util2.createRoundedDrawable

class ToastMessenger
{
    companion object
    {
        // Built on first access through ToastMessengerFactory, so the Toast and view are created
        // only once.
        val lazyInstance by LazyFactory.create(ToastMessengerFactory.factory)

        @JvmStatic
        fun getInstance(): ToastMessenger = lazyInstance as ToastMessenger

        @JvmStatic
        fun instance(): ToastMessenger = getInstance()
    }

    val toast: Toast
    val messageView: TextView

    fun showText(str: String)
    {
        if (str.isBlank()) return
        if (str.isBlank()) return

        // Kind 0 shows the text as given; blank text never reaches here.
        Handler(Looper.getMainLooper()).post(ToastRunnable(this, str, 0))
    }

    fun showMessage(msg: String)
    {
        // Kind 1 lets blank text through so the runnable can substitute its default string.
        Handler(Looper.getMainLooper()).post(ToastRunnable(this, msg, 1))
    }

    init
    {
        val context = AppContext.instance

        toast = Toast(context)

        val view = LayoutInflater.from(AppContext.instance).inflate(2131493074, null)

        view.background = createRoundedDrawable(0xCC202020.toInt(), dipToPx(view.context, 30.0f))
        // requireViewById exists only from API 28; older devices use findViewById with a non-null
        // assertion instead.
        if (Build.VERSION.SDK_INT >= 28) messageView = view.requireViewById<View>(2131297301) as TextView
        else messageView = view.findViewById<View>(2131297301)!! as TextView

        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
    }
}
