/*
 * Drives image picking for the add-image list through a RequestCallback: onShow and onHide show
 * and dismiss a top notice panel built in the constructor from two localized strings, and
 * onProceed and onProceedWith open the image-selection sheet. The sheet may pick the mode's cap
 * minus the images the adapter already holds, a cap of 6 in mode 0 and 3 otherwise. The chosen
 * images go back through an ImageSelectCallback wrapping the same adapter.
 */
package app.ui.handlers;

import common.RequestCallback;

import app.slide.TopNoticeSlideView;
import app.util2.AppUtilsKt;

import com.telbevo.remember.ui.adapter.AddImageAdapter;
import com.telbevo.remember.ui.base.BaseActivity;
import com.telbevo.remember.ui.base.BaseDataAdapter;
import com.telbevo.remember.ui.slideview.SelectImageSlideView;


import java.util.ArrayList;

public final class ImageSelectController extends RequestCallback {

    public final int mode;
    public final AddImageAdapter adapter;
    public final BaseActivity activity;
    public final TopNoticeSlideView panel;

    public ImageSelectController(BaseActivity activity, AddImageAdapter adapter, int mode) {
        super();
        this.mode = mode;
        // Both branches build the same state; the mode is only read later to pick the cap and
        // callback kind.
        switch (mode) {
            case 1:
                this.activity = activity;
                this.adapter = adapter;
                this.panel = new TopNoticeSlideView(activity, AppUtilsKt.getLocalizedString(2131821042), AppUtilsKt.getLocalizedString(2131820578));
                break;
            case 0:
            default:
                this.activity = activity;
                this.adapter = adapter;
                this.panel = new TopNoticeSlideView(activity, AppUtilsKt.getLocalizedString(2131821042), AppUtilsKt.getLocalizedString(2131820578));
                break;
        }
    }

    @Override
    public final void onProceed() {
        switch (mode) {
            case 0: {
                AddImageAdapter adapter = this.adapter;
                // 剩余可选图片数量
                int available = 6 - this.adapter.getImages().size();
                // With 4 images already added, available is 6 - 4 = 2; with 6 or more it is 0 or
                // negative and is passed on unchanged.
                ImageSelectCallback callback = new ImageSelectCallback(adapter, 0);
                new SelectImageSlideView(activity, callback, available, true).show();
                break;
            }
            case 1:
            default: {
                BaseDataAdapter adapter = this.adapter;
                // Mode 1 caps at 3: with 1 image held, available is 3 - 1 = 2.
                int available = 3 - this.adapter.getImages().size();
                ImageSelectCallback callback = new ImageSelectCallback(this.adapter, 2);
                new SelectImageSlideView(activity, callback, available, true).show();
                break;
            }
        }
    }

    @Override
    public final void onProceedWith(ArrayList list) {
        // The list argument is not read; this opens the same sheet as onProceed, with the same cap
        // per mode.
        switch (mode) {
            case 0: {
                BaseDataAdapter adapter = this.adapter;
                final int available = 6 - this.adapter.getImages().size();
                ImageSelectCallback callback = new ImageSelectCallback(this.adapter, 2);
                new SelectImageSlideView(activity, callback, available, true).show();
                break;
            }
            case 1:
            default: {
                AddImageAdapter adapter = this.adapter;
                int available = 3 - this.adapter.getImages().size();
                ImageSelectCallback callback = new ImageSelectCallback(adapter, 1);
                new SelectImageSlideView(activity, callback, available, true).show();
                break;
            }
        }
    }

    @Override
    public final void onShow() {
        // show() marks the panel expanded once it is up (marking it beforehand made show() return
        // at once); both modes behave identically here.
        switch (mode) {
            case 0: {
                TopNoticeSlideView panel = this.panel;
                panel.show();
                break;
            }
            case 1:
            default: {
                TopNoticeSlideView panel = this.panel;
                panel.show();
            }
        }
    }

    @Override
    public final void onHide() {
        switch (mode) {
            case 0:
                // Hiding dismisses the same panel instance that onShow displayed.
                panel.onDismiss();
                break;
            case 1:
            default:
                panel.onDismiss();
            break;
        }
    }
}
