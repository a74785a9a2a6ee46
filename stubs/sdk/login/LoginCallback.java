// Stand-in for the Tencent (QQ) open SDK's login listener (IUiListener), which is not available here.
package login;

import app.image2.TagSelectListener;

import org.json.JSONObject;

public interface LoginCallback {
    void onSuccess(JSONObject o);

    void onError(TagSelectListener error);

    void onCancel();
}
