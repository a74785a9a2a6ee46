// Stand-in for the Tencent (QQ) open SDK's dialog result listener (IUiListener), which is not
// available here.
package webdialog;

import app.image2.TagSelectListener;

public interface UiListener {
    void onComplete(Object response);

    void onError(TagSelectListener error);

    void onCancel();
}
