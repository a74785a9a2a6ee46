/*
 * No-argument function whose kind selects the result. Kind 0 gives the activity's binding and kind
 * 1 a new LoadingDialog. Any other kind inserts a PNG image row into the external MediaStore
 * images collection and returns the Uri from insert, which can be null.
 */
package app.ui.gallery

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util2.getLocalizedString
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.app.RememberApplication as AppContext
import kotlin.jvm.internal.Lambda
import ui.dialog.LoadingDialog

class ActivityLambda (
    val activity: BaseActivity<*>,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.createBinding()
        1 -> LoadingDialog(activity)
        else -> {
            val contentResolver: ContentResolver = activity.contentResolver
            val packageName = AppContext.instance.packageName
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Grants URI write permission on the images collection to the app's own package before
            // inserting.
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            contentResolver.insert(
                uri,
                ContentValues().apply {
                    // The display name is the current time in milliseconds, so calls made in
                    // different milliseconds get different names.
                    put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis())
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    // RELATIVE_PATH exists only from API 29 (Q); on older versions the row has no
                    // relative path, and on newer ones the image goes into a DCIM subfolder named
                    // by a string resource.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/" + getLocalizedString(2131820600)
                    )
                },
            )
        }
    }
}
