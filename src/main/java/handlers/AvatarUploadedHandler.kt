package handlers

import android.content.Context
import app.api.ShopApi
import app.image2.RequestParams
import app.toast.ToastMessenger
import app.ui.handlers.TaskResultCallback
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.UserInfoFragment

/**
 * Gets the uploaded avatar's URL (or false when the upload failed) and saves it with
 * /user/update/avatar; TaskResultCallback type 3 then shows it on [target].
 */
class AvatarUploadedHandler(
    private val fragment: UserInfoFragment,
    private val target: UserInfoFragment,
    private val context: Context,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(url: Any?, uploaded: Any?) {
        // The progress dialog closes first, on failure as well as on success.
        fragment.baseActivity?.dialog?.dismiss2()
        // Only a true flag with a non-empty string URL counts as uploaded. Anything else shows the
        // failure toast and saves nothing.
        if (uploaded != true || url !is String || url.isEmpty()) {
            ToastMessenger.getInstance().showText(context.getString(R.string.user_avatar_upload_failed))
            return
        }
        ShopApi.instance.request(
            "/user/update/avatar",
            RequestParams.buildParams(arrayOf<Any?>("avatar", url), true),
            TaskResultCallback(fragment, url, target, context)
        )
    }
}
