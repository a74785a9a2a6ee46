/*
 * A single-method callback that is handed an int index through onIndexChanged.
 */
package app.ui.animation;

public interface IntCallback {
   public abstract void onIndexChanged(int index);
}
