package app.ui.handlers

import android.net.Uri
import android.webkit.ValueCallback
import com.telbevo.remember.ui.base.BaseActivity

/**
 * The permission callback of the web page's file chooser: once the permissions are answered it
 * opens the image picker (ImagePickerHandler's web file-chooser mode) and hands the chosen images
 * to [callback]. WebView always passes a callback here; a null one throws at the cast.
 */
@Suppress("FunctionName")
fun FileChooserCallback(activity: BaseActivity<*>, callback: ValueCallback<Array<Uri>>?): ImagePickerHandler =
    ImagePickerHandler(activity, callback as ValueCallback<*>)
