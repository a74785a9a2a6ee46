// Stand-in for the Tencent (QQ) open SDK's login error (UiError), which is not available here.
package app.image2;

public class TagSelectListener {
    public final int errorCode;
    public final Object errorMessage;
    public final String errorDetail;

    public TagSelectListener(int errorCode, Object errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
