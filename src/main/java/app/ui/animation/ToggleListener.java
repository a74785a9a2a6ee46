/*
 * A single-method callback that is handed a boolean checked state through onToggled.
 */
package app.ui.animation;

public interface ToggleListener {
   public abstract void onToggled(boolean isChecked);
}
