// Stand-in for a library view holder that ClickHandlerLambda's kind 24 (created by no app file)
// reads its view from; only the called member.
package helpers;

import android.view.View;

public class Holder {
    public final View view;

    public Holder(View view) {
        this.view = view;
    }
}
