/*
 * Touch listener that closes any open swipe row when a new press begins, using the static
 * SlideItemViewGroup.currentOpenItem shared by all rows; all three mode branches run the same
 * check.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.telbevo.remember.widget.SlideItemViewGroup;

public final class SlideItemTouchListener implements View.OnTouchListener {
    public final int mode;

    public SlideItemTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                //按下时关闭当前展开的条目，事件不消费
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN is checked, so a row is closed at most once per gesture;
                    // with no open row nothing happens.
                    SlideItemViewGroup boundItem = SlideItemViewGroup.currentOpenItem;
                    if (boundItem != null) {
                        boundItem.closeItem();
                        return false;
                    }
                }
                break;
            case 1:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    SlideItemViewGroup boundItem = SlideItemViewGroup.currentOpenItem;
                    if (boundItem != null) {
                        boundItem.closeItem();
                        return false;
                    }
                }
                break;
            case 2:
            default:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    SlideItemViewGroup boundItem = SlideItemViewGroup.currentOpenItem;
                    if (boundItem != null) {
                        boundItem.closeItem();
                        return false;
                    }
                }
        }
        // Every path returns false, so the listener never consumes the event and the view still
        // handles the touch as usual, including the press that closed a row.
        return false;
    }
}
