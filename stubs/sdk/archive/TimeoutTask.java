// Stand-in for the Tencent (QQ) open SDK's page load timeout of its login dialog, which is not
// available here: it reports the timeout to the dialog's listener and closes the dialog.
package archive;

import app.image2.TagSelectListener;
import token.AuthDialogHolder;

public class TimeoutTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String url;

    public TimeoutTask(int kind, Object target, String url) {
        this.kind = kind;
        this.target = target;
        this.url = url;
    }

    @Override
    public void run() {
        AuthDialogHolder dialog = (AuthDialogHolder) target;
        if (dialog.listener != null) {
            dialog.listener.onError(new TagSelectListener(9002, "请求页面超时，请稍后重试！", url));
        }
        dialog.dismiss();
    }
}
