/*
 * Runs on the main looper to set the messenger's shared text view and show its toast.
 */
package app.toast

import app.util2.getLocalizedString

class ToastRunnable(private val owner: ToastMessenger, private val text: String, private val kind: Int) : Runnable
{
    // Kind 0 shows the text unchanged; any other kind swaps blank text for a localized default.
    override fun run(): Unit = when (kind)
    {
        0 ->
        {
            owner.messageView.text = text
            owner.toast.show()
        }

        else ->
        {
            // A blank message falls back to the default text resource
            val str = if (text.isBlank()) getLocalizedString(2131820993) else text

            owner.messageView.text = str
            owner.toast.show()
        }
    }
}
