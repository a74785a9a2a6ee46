/*
 * Callback that receives a chosen value as a string.
 */
package app.slide;

public interface ValueSelectionListener {
    void onValueSelected(String value);
}
