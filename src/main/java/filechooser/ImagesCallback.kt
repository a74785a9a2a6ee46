package filechooser

import android.net.Uri
import android.webkit.ValueCallback
import app.slide.ItemFilter
import java.io.File

/**
 * Hands the images picked for a web page's file chooser to the page's [callback] as file URIs.
 * ImagePickerHandler makes kind 3 when every permission was granted and kind 4 when only some
 * were; both deliver the picks the same way.
 */
class ImagesCallback(private val callback: ValueCallback<*>, private val kind: Int) : ItemFilter {
    override fun accept(items: ArrayList<*>): Boolean {
        // Every item must be a File; anything else throws ClassCastException here.
        val uris = items.map { Uri.fromFile(it as File) }.toTypedArray()
        // The page's callback takes an array of URIs, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        (callback as ValueCallback<Array<Uri>>).onReceiveValue(uris)
        // False: the picker is done once the page has its files.
        return false
    }
}
