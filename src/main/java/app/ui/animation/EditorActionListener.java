/*
 * Finishes the EditorTextView edit when the keyboard's Done action fires and returns true to
 * consume it. Every other action id returns false, so default handling goes ahead.
 */
package app.ui.animation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telbevo.remember.widget.EditorTextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

	public final EditorTextView editorView;

	public EditorActionListener(EditorTextView view) {
		this.editorView = view;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			editorView.completeEdit();
			return true;
		}
		return false;
	}
}
