/*
 * Collects image URLs for an AddObjFragment, one slot per image, and saves the goods once every
 * slot holds a non-remote value. Calls whose isLast is false change nothing. A final remote URL
 * instead closes the loading dialog and shows the image size toast.
 */
package app.ui.handlers

import android.content.Context
import app.toast.ToastMessenger as Toaster
import app.image2.StringUtils
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.AddObjFragment

class ImageUrlCallback(
    private val urls: ArrayList<String>,
    private val index: Int,
    private val addFragment: AddObjFragment,
    private val context: Context,
    private val groupId: Long
) : (String, Boolean) -> Unit {

    override fun invoke(url: String, isLast: Boolean) {
        if (!StringUtils.isRemoteUrl(url) && isLast) {
            urls[index] = url
            // Saving waits for the last remote entry; with two remote URLs, replacing slot 0 saves
            // nothing, and replacing slot 1 then saves.
            if (urls.none { StringUtils.isRemoteUrl(it) }) {
                SaveGoodsAction.saveGoods(addFragment, urls, context, groupId)
            }
        }
        if (isLast && StringUtils.isRemoteUrl(url)) {
            addFragment.getLoadingDialog(context)?.dismiss2()
            Toaster.getInstance().showText(getLocalizedString(R.string.image_size_limit))
        }
    }
}
