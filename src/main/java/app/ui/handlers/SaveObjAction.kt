/*
 * Checks the add-item form in AddObjFragment and then saves it. With no photo to upload, it calls
 * AddObjFragment.submitGoods directly. Otherwise it sends one upload request per photo, and each
 * ImageUploadCallback carries the parsed form values. Any failed check shows a toast and returns
 * before the loading dialog appears. Which fields are required depends on the fragment's countMode
 * and openStatus flags.
 */
package app.ui.handlers

import android.content.Context
import app.api.ShopApi
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.AddObjFragment
import app.image2.RequestParams
import kotlinx.coroutines.delay
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class SaveObjAction(
    private val fragment: AddObjFragment,
    private val context: Context
) {

    /**
     * Suspends for 100 ms before reading any field; everything after that runs without suspending.
     */
    suspend operator fun invoke() {

        delay(100L)
        val codeInput =
            (fragment.binding as AddObjFragmentBinding).codeInput.text.toString()
        // An empty code, or one of only whitespace, stops the save.
        if (codeInput.isBlank()) {
            ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_obj_53))
            return
        }

        val tagInput =
            (fragment.binding as AddObjFragmentBinding).tagInput.text.toString()
        // Text in yyyy.MM.dd form parses to epoch milliseconds; empty or unparseable text becomes
        // null instead of throwing.
        val tagDate = try {
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            sdf.parse(tagInput)?.time
        } catch (e: Exception) {
            null
        }

        // The tag date is required in count mode; outside it, the tag date may be left empty.
        if (tagDate == null && fragment.countMode) {
            ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_obj_55))
            return
        }

        val priceInput =
            (fragment.binding as AddObjFragmentBinding).priceInput.text.toString()
        // The price field is read as a date here and as an integer below; countMode decides which
        // reading must be valid.
        val warningDate = try {
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            sdf.parse(priceInput)?.time
        } catch (e: Exception) {
            null
        }

        // Outside count mode the price field must hold a valid date.
        if (!fragment.countMode && warningDate == null) {
            ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_obj_45))
            return
        }

        // 检查标记时间是否晚于有效期
        if (!fragment.countMode && tagDate != null && warningDate != null) {
            // Equal dates also fail, so the tag date must come strictly before the warning date.
            if (tagDate >= warningDate) {
                ToastMessenger.getInstance().showText(getLocalizedString(R.string.menu_19))
                return
            }
        }

        // Any text that is not a plain integer, including a value in date form, gives 0; for
        // example "12" gives 12.
        val itemCount =
            priceInput.toIntOrNull()
                ?: 0

        // A positive count is required only in count mode; outside it itemCount is usually 0 and
        // is still passed on.
        if (fragment.countMode && itemCount <= 0) {
            ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_obj_erro))
            return
        }

        val openDateString =
            (fragment.binding as AddObjFragmentBinding).countInput.text.toString()
        // The open date comes from countInput and the open count from unitInput. Both are checked
        // only when openStatus is set; otherwise null or 0 is passed on unchanged.
        val openDate = try {
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            sdf.parse(openDateString)?.time
        } catch (e: Exception) {
            null
        }
        val openCount =
            (fragment.binding as AddObjFragmentBinding).unitInput.text.toString().toIntOrNull()
                ?: 0
        if (fragment.openStatus) {
            if (openDate == null) {
                ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_obj_33))
                return
            } else if (openCount <= 0) {
                ToastMessenger.getInstance().showText(getLocalizedString(R.string.add_obj_62))
                return
            }
        }

        val adapter =
            (fragment.binding as AddObjFragmentBinding).photoList.adapter
        val images = arrayListOf<String>()

        // The dialog appears only after every check has passed; nothing in this method dismisses
        // it.
        fragment.baseActivity?.dialog?.show2()

        if (adapter != null) {
            if (adapter is AddImageAdapter) {
                val itemList = adapter.images
                // The list is filled with one empty string per photo, so each upload callback gets
                // the shared list and its own index to fill.
                val result = Array(itemList.size) { "" }
                images.addAll(result)

                if (itemList.isNotEmpty()) {
                    // 有需要上传的图片时，由上传回调负责提交
                    var hasUpload = false
                    for ((idx, value) in itemList.withIndex()) {
                        val path = value
                        // A path that passes this check is kept in its slot as is and is not
                        // uploaded.
                        if (com.bumptech.glide.liiilil.I1iii(path)) {
                            images[idx] = path
                            continue
                        }
                        val f = File(path)
                        // Each upload gets its own callback that holds the same images list and
                        // the parsed form values.
                        val callback = ImageUploadCallback(
                            images,
                            idx,
                            fragment,
                            codeInput,
                            tagDate,
                            warningDate,
                            itemCount,
                            openDate,
                            openCount
                        )
                        // Uploads the file to /help/upload with the goods/img/%s key template, and
                        // the per-photo callback is wrapped in a TaskResultCallback.
                        ShopApi.instance.request(
                            "/help/upload",
                            RequestParams.buildDefaultParams(true),
                            TaskResultCallback(
                                f,
                                context,
                                "goods/img/%s",
                                callback
                            )
                        )
                        hasUpload = true
                    }
                    // The goods are submitted here only when no photo needed uploading, using the
                    // paths kept above.
                    if (!hasUpload) {
                        AddObjFragment.submitGoods(
                            codeInput,
                            images,
                            tagDate,
                            fragment,
                            warningDate,
                            itemCount,
                            openDate,
                            openCount
                        )
                    }
                } else {
                    // An empty photo list submits with an empty images list.
                    AddObjFragment.submitGoods(
                        codeInput,
                        images,
                        tagDate,
                        fragment,
                        warningDate,
                        itemCount,
                        openDate,
                        openCount
                    )
                }
            } else {
                // Any adapter other than AddImageAdapter is ignored, and images stays empty.
                AddObjFragment.submitGoods(
                    codeInput,
                    images,
                    tagDate,
                    fragment,
                    warningDate,
                    itemCount,
                    openDate,
                    openCount
                )
            }
        } else {
            AddObjFragment.submitGoods(
                codeInput,
                images,
                tagDate,
                fragment,
                warningDate,
                itemCount,
                openDate,
                openCount
            )
        }

    }
}
