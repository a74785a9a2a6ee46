/*
 * Handles a click that saves an edited goods record. It shows the fragment's loading dialog, fills
 * a list of image references from the image adapter, and then either saves at once or first sends
 * each local image file to the upload endpoint. The companion saveGoods reads the fragment's
 * inputs and checks them. It compares each value with the loaded goods detail, sending null for
 * values that have not changed, and posts the result to "/goods/update" with an
 * AddObjRequestCallback. Any validation failure shows a toast and dismisses the loading dialog
 * before returning.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.AddObjFragment
import app.api.ShopApi
import app.image2.RequestParams
import app.toast.ToastMessenger as Toaster
import utils.ResUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements (View) -> Unit so it can be passed directly as a click handler; adapter may be null
 * or of another type, and then no images are collected.
 */
internal class SaveGoodsAction(
    val fragment: AddObjFragment,
    val context: Context,
    val adapter: RecyclerView.Adapter<*>?,
    val goodsId: Long
) : (View) -> Unit {

    override fun invoke(view: View) {
        val showLoadingDialog = fragment.getLoadingDialog(context)
        if (showLoadingDialog != null) {
            showLoadingDialog.show2()
        }
        var goodsImages: ArrayList<String> = arrayListOf()
        val deferredSave = adapter
        // Without an AddImageAdapter there is nothing to upload, so saveGoods runs at once with an
        // empty image list.
        if (deferredSave == null || deferredSave !is AddImageAdapter) {
            saveGoods(fragment, goodsImages, context, goodsId)
        } else {
            val images = deferredSave.images
            // Pre-sized with one slot per adapter image so each result can be written back at its
            // own index, keeping the adapter's order; for example, three images give three slots.
            goodsImages.addAll(Array(images.size) { "" })
            // Set once a local image is sent for upload; saving then continues from the upload callback
            var hasPendingUpload = false
            if (images.isNotEmpty()) {
                images.forEachIndexed { index, imageUri ->
                    if (com.bumptech.glide.liiilil.I1iii(imageUri)) {
                        goodsImages[index] = imageUri
                        return@forEachIndexed
                    }
                    val imageFile = File(imageUri)
                    // Given the shared list and this slot's index, plus everything saveGoods
                    // needs, so the upload result lands in the right slot.
                    val imageUrlCallback = ImageUrlCallback(
                        goodsImages,
                        index,
                        fragment,
                        context,
                        goodsId
                    )
                    val apiService = ShopApi.instance
                    // Wraps the local file with the "goods/img/%s" path pattern and the per-image
                    // callback.
                    val uploadCallback = TaskResultCallback(
                        imageFile,
                        context,
                        "goods/img/%s",
                        imageUrlCallback
                    )
                    apiService.request("/help/upload", RequestParams.buildDefaultParams(true), uploadCallback)
                    hasPendingUpload = true
                }
            }
            // Saves directly only when the list was empty or every image was kept without upload.
            if (!hasPendingUpload) {
                saveGoods(fragment, goodsImages, context, goodsId)
            }
        }
    }

    companion object {

        @JvmStatic
        fun saveGoods(
            fragment: AddObjFragment, goodsImages: ArrayList<String>, context: Context,
            goodsId: Long
        ) {
            val goodsName = fragment.binding.codeInput.text.toString()
            val relatedGoods: GoodsDetailBean? = fragment.goodsDetail
            // Each field pairs the fragment's current value with the loaded detail's value through
            // the same helper; with no detail loaded, the second argument is null.
            val resolvedName =
                com.bumptech.glide.liiilil.liiilil(goodsName, relatedGoods?.name)
            val joinedImages = goodsImages.joinToString(",")
            val combinedImages =
                com.bumptech.glide.liiilil.liiilil(
                    joinedImages,
                    relatedGoods?.images?.joinToString(",")
                )
            val selectedUnit = fragment.binding.typeSelector.currentSelectedItemText
            val unitSelection = com.bumptech.glide.liiilil.liiilil(
                selectedUnit ?: "",
                relatedGoods?.unit
            )
            val priceInput = fragment.binding.priceInput.text.toString()
            // The same input text is parsed as a yyyy.MM.dd date; any parse error yields null
            // instead of throwing.
            val expiryTimestamp = try {
                SimpleDateFormat(
                    "yyyy.MM.dd",
                    Locale.getDefault()
                ).parse(priceInput)?.time
            } catch (s: Exception) {
                null
            }
            // The same text read as a number; non-numeric text such as "abc" gives 0.
            val digits = priceInput.toIntOrNull() ?: 0
            // In date mode an unparsable date blocks saving only if the detail's expiredTime is
            // positive; with no detail, the -1 default lets it pass.
            if (!fragment.countMode && expiryTimestamp == null) {
                if ((relatedGoods?.expiredTime ?: -1) > 0) {
                    Toaster.getInstance().showText(
                        ResUtils.getLocalizedString(2131820822)
                    )
                    fragment.getLoadingDialog(context)?.dismiss2()
                    return
                }
            }
            // In count mode the number must be positive, so 0 or non-numeric text stops here.
            if (fragment.countMode && digits <= 0) {
                Toaster.getInstance().showText(
                    ResUtils.getLocalizedString(2131820825)
                )
                fragment.getLoadingDialog(context)?.dismiss2()
                return
            }
            // Null marks the field as unchanged; the code is sent when it differs from the
            // detail's or when no detail is loaded.
            val updatedExpType =
                if (relatedGoods != null &&
                    AddObjFragment.toExpiredTypeCode(fragment.expiredType) == relatedGoods.expiredType
                ) {
                    null
                } else {
                    AddObjFragment.toExpiredTypeCode(fragment.expiredType)
                }
            val previousStatus = relatedGoods?.enableOpen == 1
            // Trace: previously enabled and still on gives null, exactly one of the two on sends
            // the current value, and both off gives null.
            val updatedStatus =
                if (previousStatus && fragment.openStatus) {
                    null
                } else if (previousStatus || fragment.openStatus) {
                    fragment.openStatus
                } else {
                    null
                }
            val unitValue = fragment.binding.unitInput.text.toString().toIntOrNull() ?: 0
            // When opening is enabled, a positive unit value is required and is converted to
            // seconds by openExpiredType; when it is disabled, 0 is used.
            val expiredDays = if (fragment.openStatus) {
                if (unitValue <= 0) {
                    Toaster.getInstance().showText(
                        ResUtils.getLocalizedString(2131820834)
                    )
                    fragment.getLoadingDialog(context)?.dismiss2()
                    return
                }
                AddObjFragment.toExpiredSeconds(unitValue, fragment.openExpiredType)
            } else {
                0
            }
            val updatedOpenType =
                if (relatedGoods != null &&
                    AddObjFragment.toExpiredTypeCode(fragment.openExpiredType) == relatedGoods.openExpType
                ) {
                    null
                } else {
                    AddObjFragment.toExpiredTypeCode(fragment.openExpiredType)
                }

            // Collects the ids of fragment.imageList entries in list order and joins them with
            // commas for the tags field.
            val updatedCategories = ArrayList<Any?>(fragment.imageList.size)
            for (s in fragment.imageList) {
                updatedCategories.add(s.id)
            }
            val joinedCategories = updatedCategories.joinToString(",")
            val tag = com.bumptech.glide.liiilil.liiilil(
                joinedCategories,
                relatedGoods?.tagsId
            )

            // Both ids go through string templates, so a null id becomes the text "null" rather
            // than a null value.
            val categoryName =
                com.bumptech.glide.liiilil.liiilil(
                    "${fragment.category?.id}",
                    "${relatedGoods?.categoryId}"
                )

            val barcode = com.bumptech.glide.liiilil.liiilil(fragment.barcode, relatedGoods?.barcode)
            val apiService = ShopApi.instance
            // Sent only in date mode when the detail's expiredTime is exactly -1; with no detail,
            // null == -1 is false, so it stays null.
            val dateOfExpired =
                if (!fragment.countMode && relatedGoods?.expiredTime == -1) expiryTimestamp else null
            // Recomputed from the numeric input; with no detail, null != -1 holds and the
            // comparison with null also holds, so the value is sent.
            val expTime =
                if (fragment.countMode && relatedGoods?.expiredTime != -1 &&
                    AddObjFragment.toExpiredSeconds(digits, fragment.expiredType) != relatedGoods?.expiredTime
                ) {
                    AddObjFragment.toExpiredSeconds(digits, fragment.expiredType)
                } else {
                    null
                }
            // Converts the Boolean to 1 or 0, and keeps null when unchanged.
            val openStatusValue = updatedStatus?.let { if (it) 1 else 0 }
            val updatedOpenExpTime =
                if (relatedGoods != null && expiredDays == relatedGoods.openExpTime) null else expiredDays
            val notificationId =
                if (fragment.notificationId == relatedGoods?.notificationId) null else fragment.notificationId
            // Sent only when the fragment's category id differs from the detail's.
            val categoryId = if (
                relatedGoods?.categoryId != fragment.category?.id &&
                categoryName != null
            ) {
                fragment.category?.id
            } else {
                null
            }
            val naturalTime =
                if (relatedGoods != null && relatedGoods.isNaturalTime == fragment.isNaturalTime) {
                    null
                } else {
                    fragment.isNaturalTime
                }
            val updateCallback = AddObjRequestCallback(fragment, goodsId, context)
            // All fields are listed; null entries stand for values left unchanged, and
            // is_natural_time maps true to 2 and false to 1, matching the codes
            // ToggleClickListener stores.
            apiService.request(
                "/goods/update",
                RequestParams.buildParams(
                    arrayOf<Any?>(
                        "goods_id", goodsId,
                        "name", resolvedName,
                        "images", combinedImages,
                        "unit", unitSelection,
                        "date_of_expired", dateOfExpired,
                        "exp_time", expTime,
                        "exp_type", updatedExpType,
                        "open_status", openStatusValue,
                        "open_exp_time", updatedOpenExpTime,
                        "open_type", updatedOpenType,
                        "notification_id", notificationId,
                        "categoryId", categoryId,
                        "tags", tag,
                        "barcode", barcode,
                        "is_natural_time", naturalTime?.let { if (it) 2 else 1 }
                    ), true
                ),
                updateCallback
            )
        }
    }
}
