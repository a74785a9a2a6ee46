/*
 * Runs one of four actions on a single notification, chosen by the action code. 0 turns the editor
 * text view into a one-line inline editor, or clears its text if it is already editing. 1 opens a
 * sound picker. 2 sends a delete request from a confirm dialog. Any other code shows a popup at
 * the tapped view. The two secondary constructors fix the action to 0 or 2 and differ only in
 * argument order. What param must hold depends on the action: a TipsDialog for 2, a View for codes
 * above 2, and nothing for 0 and 1.
 */
package app.ui.handlers

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.diag.LogStore
import app.api.ShopApi
import app.image2.RequestParams
import app.popup.CustomPopup
import app.ui.animation.EditorActionListener
import com.telbevo.remember.databinding.NotificationSoundCustomFragmentBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.widget.EditorTextView
import ui.dialog.SoundSelectDialog
import ui.dialog.TipsDialog

class NotificationActionHandler(
    private val context: Context,
    private val notificationFragment: NotificationAndSoundCustomFragment,
    private val bean: NotificationBean,
    private val action: Int
) : (Any?) -> Unit {

    constructor(
        fragment: NotificationAndSoundCustomFragment,
        bean: NotificationBean,
        context: Context
    ) : this(context, fragment, bean, 0)

    constructor(
        fragment: NotificationAndSoundCustomFragment,
        context: Context,
        bean: NotificationBean
    ) : this(context, fragment, bean, 2)

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val binding = notificationFragment.binding as NotificationSoundCustomFragmentBinding
                // A second call while editing only empties the field; the listeners set below are
                // not attached again.
                if (binding.editorTextView.isEdit) {
                    binding.editorTextView.editText.setText("")
                } else {
                    val editorTextView: EditorTextView = binding.editorTextView
                    editorTextView.listener =
                        com.xiaomi.push.service.I1l11iiI_2(notificationFragment, bean, context, 3)
                    // Configure the editor as a single-line text field closed by the "done" action
                    val textView: TextView = editorTextView.editText
                    textView.setSingleLine(true)
                    textView.setLines(1)
                    textView.imeOptions = EditorInfo.IME_ACTION_DONE
                    textView.inputType = InputType.TYPE_CLASS_TEXT
                    textView.setOnEditorActionListener(EditorActionListener(editorTextView))
                    // While editing: once the field has focus, a tap outside it saves and closes
                    // (SwitchRunnable 24); losing focus (e.g. leaving the screen) saves as Done does.
                    textView.setOnFocusChangeListener { _, hasFocus ->
                        if (editorTextView.isEdit) {
                            // The check reads isEdit when the focus event fires, so after editing
                            // ends, focus changes do nothing.
                            if (hasFocus) editorTextView.post(SwitchRunnable(editorTextView, 24)) else editorTextView.completeEdit()
                        }
                    }
                    // Edit mode is switched on only after the field and its listeners are set up.
                    binding.editorTextView.setEdit(true)
                }
            }
            // The dialog gets the fragment's enabledState, and the chosen sound is passed to a
            // NotificationSettingClickListener for this bean.
            1 -> SoundSelectDialog(
                context,
                notificationFragment.enabledState,
                NotificationSettingClickListener(bean, notificationFragment)
            ).show()
            2 -> {
                val tipsDialog = param as TipsDialog
                // The loading dialog is shown before the request goes out;
                // NotificationDeleteCallback receives the same fragment, context and bean.
                notificationFragment.getLoadingDialog(context)?.show2()
                val api = ShopApi.instance
                val id = bean.id
                val callback = NotificationDeleteCallback(notificationFragment, context, bean)
                val parameters = RequestParams.buildParams(arrayOf<Any?>("id", id), true)
                api.request("/notification/delete", parameters, callback)
                // The confirm dialog closes as soon as the request is sent, without waiting for
                // the reply.
                tipsDialog.dismiss()
            }
            else -> {
                val view = param as View
                val location = IntArray(2)
                // Fills location with the view's top-left corner in screen pixels.
                view.getLocationOnScreen(location)
                // With NO_GRAVITY, the popup's corner sits at those coordinates; a view at (40,
                // 300) puts the popup at (40, 300).
                CustomPopup(context, LogStore(notificationFragment, context, bean))
                    .showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1])
            }
        }
    }
}
