package com.xiaomi.push.service

import android.os.Handler
import app.ui.animation.Marker
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.ui.handlers.GoodsCategoryListener
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.fragment.AddObjFragment

/**
 * One callback class for several uses, chosen by kind; it keeps the three objects its creator
 * hands over. 0 is the OSS upload result (the file URL, a main-thread handler and the caller's
 * block); 2 the category picker opened from the add screen; 3 the name editor of the custom
 * notification screen (I1iii the fragment, IlilIIi1 the NotificationBean); 4 and 10 the crop
 * screen's result target.
 */
class I1l11iiI_2(
    @JvmField val I1iii: Any?,
    @JvmField val IlilIIi1: Any?,
    @JvmField val liiilil_2: Any?,
    @JvmField val kind: Int
) : Marker, OSSCompletedCallback<PutObjectRequest, PutObjectResult>, GoodsCategoryListener {

    /**
     * Kind 0, the upload callback: the URL, handler and block land in the three fields in that
     * order.
     */
    constructor(fileUrl: String, handler: Handler, block: (String, Boolean) -> Unit) : this(fileUrl, handler, block, 0)

    /**
     * Edit-mode change of the name editor (kind 3). Saving happens in EditorTextView.completeEdit,
     * which reads the fragment and bean from this object, so a mode change needs nothing more.
     */
    fun ll11i1Ii(edit: Boolean) {
    }

    /** Upload done: the caller's block gets the file URL and true, on the main thread. */
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        // The URL given at construction is passed on; nothing is read from the result.
        finishUpload(I1iii as String, true)
    }

    /** Upload failed: the caller's block gets an empty URL and false, on the main thread. */
    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        // On failure the URL is empty, so the block has to check the flag before using it.
        finishUpload("", false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun finishUpload(url: String, success: Boolean) {
        // Posted through the handler, so the block runs on the handler's thread, not on the thread
        // the OSS callback came on.
        val block = liiilil_2 as (String, Boolean) -> Unit
        (IlilIIi1 as Handler).post { block(url, success) }
    }

    /** Kind 2: the add screen's category, which the picker shows as selected. */
    override fun getCategoryId(): Long? = (IlilIIi1 as AddObjFragment).category?.id

    /**
     * A category with a null id is never shown as selected, even when no category is chosen and
     * both ids are null.
     */
    override fun isCategorySelected(categoryData: GoodsCategoryData): Boolean =
        categoryData.id != null && categoryData.id == getCategoryId()

    /** Kind 2: a category picked (or, tapped again, cleared) becomes the add screen's category and label. */
    override fun onCategoryChanged(selectedCategory: GoodsCategoryData?) {
        (IlilIIi1 as AddObjFragment).category = selectedCategory
        (I1iii as AddObjFragmentBinding).saveLabel.text = selectedCategory?.name ?: ""
    }
}
