/*
 * Stacks an editable ParentEditText under a plain TextView in one frame and switches between them
 * with setEdit, which fades one in and the other out. Entering edit mode copies the shown text
 * into the field and, after a short delay, opens the soft keyboard and focuses the field; leaving
 * it hides the keyboard and reports back through the listener. completeEdit removes a shade view
 * from the activity's decor view, then through the listener either restores the text or saves the
 * new name with ShopApi, and always ends edit mode. The listener must be an I1l11iiI_2 whose I1iii
 * is a NotificationAndSoundCustomFragment and whose IlilIIi1 is a NotificationBean, or the casts
 * throw.
 */
package com.telbevo.remember.widget

import callbacks.Callback
import app.image2.StringUtils
import app.ui.animation.HintFromTextAction
import app.ui.animation.Marker
import app.ui.animation.ParentEditText
import app.api.ShopApi
import app.collections.ViewActionHandler
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.NotificationSettingsCallback
import app.util2.ViewUtils2
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.xiaomi.push.service.I1l11iiI_2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

class EditorTextView(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    val editText = ParentEditText(context, attributeSet, 0).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.showSoftInputOnFocus = true
    }

    val textView = TextView(context, attributeSet, 0).apply {
        includeFontPadding = false
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        // The text view is added second, so it is drawn above the edit field.
        addView(editText)
        addView(textView)
        // Runs before any listener is set and before the view is attached, so no listener call
        // happens and the keyboard hide is skipped.
        setEdit(false)
    }

    /**
     * Both children lose focus as well as the frame.
     */
    override fun clearFocus() {
        super.clearFocus()
        textView.clearFocus()
        editText.clearFocus()
    }


    @JvmField var isEdit = false
    var listener : Marker? = null

    var customEditArea: Rect? = null

    var clickOutsideSaveAndClose = true

    /**
     * Runs the callback on the text view first, then on the edit field; its return value is
     * ignored.
     */
    fun applyToAll(callback: (TextView) -> Any?){
        callback.invoke(textView)
        callback.invoke(editText)
    }



    fun completeEdit(){
        val decorView = (context as? Activity)?.window?.decorView
        if (decorView is ViewGroup){
            // The shade is looked up by tag, so nothing is removed if no view carries that tag.
            val viewShade = decorView.findViewWithTag<View>("editor_text_complete_view")
            if (viewShade != null){
                decorView.removeView(viewShade)
            }
        }
        listener?.also {
            val name = editText.text
            val handler = it as I1l11iiI_2
            val isEmpty = StringUtils.isEmpty(name.toString())
            // The code acts on fragment.binding.editorTextView rather than on this, so the
            // fragment's bound editor is the one that is updated and closed.
            val fragment = handler.I1iii as NotificationAndSoundCustomFragment
            // Save the entered name unless it is empty
            if (isEmpty) {
                // With an empty name, NotificationSettingsCallback is applied to both views
                // instead, and no request is sent.
                fragment.binding.editorTextView.applyToAll(NotificationSettingsCallback(fragment, 0))
            } else {
                fragment.binding.editorTextView.applyToAll(ViewActionHandler(name, 9))
                fragment.title = name.toString()
                val bean = handler.IlilIIi1 as NotificationBean
                // The title is set locally before the request is made, and ApiResponseHandler
                // receives the bean and the entered text.
                ShopApi.instance.updateNotification(bean.id, name.toString(), callback = ApiResponseHandler(bean, name))
            }
            fragment.binding.editorTextView.setEdit(false)
            fragment.binding.editorTextView.customEditArea = null
        }
    }

    fun setEdit(edit: Boolean){
        this.isEdit = edit
        val textView = textView
        val editText = editText
        if (edit){
            // The field always starts from the currently shown text, so edits that were left
            // earlier are dropped.
            editText.setText(textView.text)
            applyToAll(HintFromTextAction.instance)
            ViewUtils2.fadeIn(editText)
            ViewUtils2.fadeOut(textView)
            // The keyboard request, mode reset and focus run 50 ms later on the field's handler,
            // not straight away.
            editText.postDelayed({
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
                editText.mode = DEFAULT_MODE
                editText.requestFocus()
            }, 50L)
        }else{
            // windowToken is null while detached, for example during init, so there is no window
            // to hide the keyboard from.
            val wt = windowToken
            if (wt != null){
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    wt,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            editText.clearFocus()
            ViewUtils2.fadeOut(editText)
            ViewUtils2.fadeIn(textView)
            // Here isEdit is always false, so the listener only learns that editing has ended.
            listener?.also {
                (it as I1l11iiI_2).ll11i1Ii(this.isEdit)
            }
        }
    }


}
