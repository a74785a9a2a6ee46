/*
 * Creates a PrecomputedText.Params.Builder from a TextPaint, leaving every other parameter at the
 * builder's defaults for the caller to set.
 */
package text.layout;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ParamsBuilders {
    public static PrecomputedText.Params.Builder newParamsBuilder(
                                                                  TextPaint textPaint){
        PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(
                textPaint
        );
        return  builder;
    }
}
