/*
 * Rejects input that is exactly one newline by replacing it with empty text; null keeps every
 * other input, including longer text that contains newlines.
 */
package app.ui.handlers;

import android.text.InputFilter;
import android.text.Spanned;

public final class NewlineInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return "\n".equals(source) ? "" : null;
    }
}
