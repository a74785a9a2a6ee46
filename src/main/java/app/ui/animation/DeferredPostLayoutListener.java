/*
 * A one-shot layout listener. On the first layout change of the view it is attached to, it posts a
 * PreviewImageLoader for the stored SelectTypeView, item list and label onto that view's message
 * queue.
 */
package app.ui.animation;

import android.view.View;

import app.archive.PreviewImageLoader;

import com.telbevo.remember.widget.SelectTypeView;

import java.util.List;

public final class DeferredPostLayoutListener implements View.OnLayoutChangeListener {

	public final SelectTypeView view;
	public final List items;
	public final String labelText;

	public DeferredPostLayoutListener(SelectTypeView view, List items, String labelText) {
		this.view = view;
		this.items = items;
		this.labelText = labelText;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		onLayoutChange(v);
	}

	private void onLayoutChange(View changedView) {
		// Detaching before posting means later layout passes post no further loaders.
		changedView.removeOnLayoutChangeListener(this);
		view.post(new PreviewImageLoader(view, items, labelText, 10));
	}
}
