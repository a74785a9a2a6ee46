/*
 * A single-method interface that exposes the hosting ViewGroup through getLayout.
 */
package app.ui.refresh;

import android.view.ViewGroup;

public interface ViewHost {

	public abstract ViewGroup getLayout();
}
