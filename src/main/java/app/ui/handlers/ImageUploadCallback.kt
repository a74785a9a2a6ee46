/*
 * Gathers the results of several image uploads into one shared URL list and submits the goods once
 * every slot holds a URL.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.AddObjFragment
import app.image2.StringUtils
import app.toast.ToastMessenger
import app.util2.AppUtils

class ImageUploadCallback(private val urls: ArrayList<String>, private val index: Int, private val fragment: AddObjFragment, private val title: String, private val ownerId: Long?, private val categoryId: Long?, private val categoryType: Int, private val parentId: Long?, private val flags: Int) : Function2<String, Boolean, Unit> {

    override fun invoke(url: String, success: Boolean) {
        // Successful return
        if (!StringUtils.isEmpty(url) && success) {
            // Each callback owns one slot, and the count of empty slots below decides when all
            // uploads are done. For example, with three slots the third fill leaves a count of 0
            // and triggers submitGoods.
            urls[index] = url

            // upload complete
            var count = 0
            if (!urls.isEmpty()) {
                for (s in urls) {
                    if (StringUtils.isEmpty(s)) {
                        ++count
                    }
                }
            }

            if (count <= 0) {
                AddObjFragment.Companion.submitGoods(title, urls, ownerId, fragment, categoryId, categoryType, parentId, flags)
            }
        }

        // A success flag with an empty URL closes the activity dialog and shows a string resource.
        // A false flag does nothing here, so submission keeps waiting.
        if (success && StringUtils.isEmpty(url)) {
            val activity = fragment.baseActivity
            activity?.dialog?.dismiss2()

            ToastMessenger.instance().showText(AppUtils.getString(2131821215))
        }
    }
}
