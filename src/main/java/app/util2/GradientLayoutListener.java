/*
 * Paints a TextView's text with a top-to-bottom linear gradient once layout gives the view a
 * height, then unregisters itself so it runs once.
 */
package app.util2;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class GradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;
    public final int[] colors;
    public final float[] positions;

    public GradientLayoutListener(TextView view, int[] colors, float[] positions) {
        this.textView = view;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public final void onGlobalLayout() {
        TextView view = textView;
        // A height of 0 means not measured yet; the listener stays registered and tries again on
        // the next layout pass.
        if (view.getMeasuredHeight() == 0) return;

        Paint paint = view.getPaint();

        paint.setShader(new LinearGradient(
                0.0f,
                0.0f,
                0.0f,
                view.getMeasuredHeight(),
                colors,
                positions,
                Shader.TileMode.REPEAT
        ));

        view.setTextColor(colors[0]);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
