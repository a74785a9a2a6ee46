/*
 * Handles the replies to five different requests in one callback. Each secondary constructor fixes
 * an integer type and the response class handed to AbstractDataHolder. The four constructor
 * arguments are kept untyped in param1 to param4 and cast back in every handler, so each type's
 * casts must match the order its constructor passes them. onSuccess, onErrorMessage, onErrorCode
 * and onFinish each branch on type: 0 looks up a barcode, 1 and 2 save a category or a tag, 3 sets
 * an avatar, and 4 prepares an image file for upload.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.openapi.base.AbstractDataHolder
import app.slide.BarcodeDisplaySlideView
import app.slide.EditNameSlideView
import app.slide.EditNameWithColorDialog
import app.toast.ToastMessenger
import app.util2.BitmapSaver
import app.util2.FileUploader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.net.data.GoodsCategorySingleDataBean
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.net.data.GoodsTagSingleDataBean
import com.telbevo.remember.net.data.STSBean
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.adapter.GoodsTagAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import com.telbevo.remember.ui.fragment.GoodsTagFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.google.zxing.BarcodeFormat as BarcodeType
import event.RefreshCategoryEvent
import events.UserEvent as StatusEvent
import org.greenrobot.eventbus.EventBus as AppContainer
import java.io.File
import app.coroutines.CoroutineLauncher
import ui.dialog.QrCodeDialog

/**
 * Type values 0 to 4 are set only by the secondary constructors below, and onSuccess has no branch
 * for any other value.
 */
class TaskResultCallback private constructor(
    private val type: Int,
    tClass: Class<*>,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val param4: Any?
) : AbstractDataHolder<BaseResp>(tClass) {
    constructor(
        adapter: GoodsTagAdapter,
        dialog: EditNameWithColorDialog,
        goodsTagFragment: GoodsTagFragment,
        context: BaseActivity<*>
    ) :
            this(
                2,
                GoodsTagSingleDataBean::class.java,
                adapter,
                dialog,
                goodsTagFragment,
                context
            )

    constructor(
        adapter: GoodsCategoryAdapter,
        dialog: EditNameSlideView,
        goodsCategoryFragment: GoodsCategoryFragment,
        context: BaseActivity<*>
    ) :
            this(
                1,
                GoodsCategorySingleDataBean::class.java,
                adapter,
                dialog,
                goodsCategoryFragment,
                context
            )

    /**
     * Arguments are reordered on the way in: param2 holds the context, param3 the avatar string
     * and param4 the second UserInfoFragment, which is where onSuccessUserInfo reads them.
     */
    constructor(
        fragment: UserInfoFragment,
        avatar: String,
        userInfoFragment: UserInfoFragment,
        context: Context
    ) :
            this(
                3,
                BaseResp::class.java,
                fragment,
                context,
                avatar,
                userInfoFragment
            )

    /**
     * The (String, Boolean) callback lands in param4 and is later cast to (Any?, Any?) -> Unit for
     * the upload or save job.
     */
    constructor(
        file: File,
        context: Context,
        imageTag: String,
        callback: (String, Boolean) -> Unit
    ) :
            this(
                4,
                STSBean::class.java,
                file,
                context,
                imageTag,
                callback
            )

    /**
     * Type 0 keeps the barcode string in param3, so onErrorCode can still show it when the lookup
     * fails with code -10400.
     */
    constructor(
        addObjFragment: AddObjFragment,
        context: Context,
        barcode: String,
        barcodeView: BarcodeDisplaySlideView
    ) :
            this(
                0,
                GoodsDetailBean::class.java,
                addObjFragment,
                context,
                barcode,
                barcodeView
            )


    override fun onSuccess(data: BaseResp) {
        when (type) {
            0 -> {
                onSuccessAddObj(data)
            }

            1 -> {
                onSuccessCategory(data)
            }

            2 -> {
                onSuccessTag(data)
            }

            3 -> {
                onSuccessUserInfo(data)
            }

            4 -> {
                onSuccessFile(data)
            }
        }
    }

    override fun onErrorMessage(msg: String) {
        when (type) {
            // Requests 1 to 4 toast the server message themselves; the barcode lookup leaves it to
            // the base class.
            1, 2, 3, 4 -> {
                ToastMessenger.getLazyInstance().showMessage(msg)
            }
            else -> super.onErrorMessage(msg)
        }
    }

    override fun onErrorCode(msg: String, code: Int) {
        when (type) {
            0 -> {
                // Code -10400 is not shown as an error: the barcode is stored on the fragment and
                // drawn on both the fragment and the slide view in EAN-13 format.
                if (code == -10400) {
                    val addObjFragment = param1 as AddObjFragment
                    val data = param3 as String
                    addObjFragment.showBarcode(data)
                    addObjFragment.barcode = data

                    (param4 as BarcodeDisplaySlideView)
                        .showBarcode(data, BarcodeType.EAN_13)
                } else {
                    ToastMessenger.getLazyInstance().showMessage(msg)
                }
            }
            else -> super.onErrorCode(msg, code)
        }
    }

    override fun onFinish() {
        // Types 0 to 3 close their loading dialog however the request ended, while type 4
        // dismisses nothing.
        when (type) {
            0 -> {
                val dialog = (param1 as AddObjFragment).getLoadingDialog(param2 as Context)
                dialog?.dismiss2()
            }

            1 -> {
                (param3 as GoodsCategoryFragment).getLoadingDialog(param4 as BaseActivity<*>)
                    ?.dismiss2()
            }

            2 -> {
                (param3 as GoodsTagFragment).getLoadingDialog(param4 as BaseActivity<*>)?.dismiss2()
            }

            3 -> {
                val dialog = (param1 as UserInfoFragment).baseActivity?.dialog
                dialog?.dismiss2()
            }
            else -> { }
        }
    }

    private fun onSuccessUserInfo(data: BaseResp) {
        val userInfoFragment = param1 as UserInfoFragment
        val avatar = param3 as String
        userInfoFragment.avatarUrl = avatar
        (param4 as UserInfoFragment).binding.image.let { roundImageView ->
            Glide.with(param2 as Context)
                .load(avatar)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(roundImageView)
        }
        // After the avatar is loaded into the image view, a StatusEvent carrying the new URL is
        // posted on the default EventBus.
        AppContainer.getDefault().post(StatusEvent(6, avatar, null, false))
    }

    private fun onSuccessAddObj(data: BaseResp) {
        val bean = data as GoodsDetailBean
        val addObjFragment = param1 as AddObjFragment
        val baseActivity = addObjFragment.baseActivity
        // Without an attached activity, the QR code dialog is not shown and the result is dropped.
        if (baseActivity != null) {
            val addGoodsItemBringData = addObjFragment.buildBringData()
            val qrCodeDialog = QrCodeDialog(
                param2 as Context, bean,
                baseActivity,
                addGoodsItemBringData
            )
            qrCodeDialog.show()
        } else {
            return
        }
    }

    private fun onSuccessCategory(data: BaseResp) {
        val resp = data as GoodsCategorySingleDataBean
        val goodsCategoryDatas = arrayOf(
            GoodsCategoryData(resp.name, resp.id)
        )
        val goodsCategoryAdapter = param1 as GoodsCategoryAdapter
        // The saved category is appended to the adapter as a single GoodsCategoryData built from
        // the response name and id.
        goodsCategoryAdapter.addItems(*goodsCategoryDatas)
        (param2 as EditNameSlideView).dismiss()
        // After a category is saved the category lists are told to refresh; the tag path posts nothing.
        AppContainer.getDefault().post(RefreshCategoryEvent())
    }

    private fun onSuccessTag(data: BaseResp) {
        val resp = data as GoodsTagSingleDataBean
        val goodsTagDataArray = arrayOf(
            GoodsTagData(resp.name, resp.id, resp.color)
        )
        val goodsTagAdapter = param1 as GoodsTagAdapter
        // Tags also carry the response color into GoodsTagData before the dialog is dismissed.
        goodsTagAdapter.addItems(*goodsTagDataArray)
        (param2 as EditNameWithColorDialog).dismiss()
    }

    private fun onSuccessFile(data: BaseResp) {
        val bean = data as STSBean
        var bitmap: Bitmap? = null
        // decodeFile yields null for a file it cannot decode, and any exception is swallowed, so
        // both cases fall through to uploading the untouched file.
        try {
            bitmap = BitmapFactory.decodeFile((param1 as File).absolutePath)
        } catch (e: Exception) {
        }


        if (bitmap == null) {
            CoroutineLauncher.launch(FileUploader(param2 as Context,
                    param1 as File,
                    bean,
                    param3 as String,
                    param4 as (Any?, Any?) -> Unit)
            )
        } else {
            // 长边超过 1000 时按比例缩放到 1000
            if (bitmap.width != -1 && bitmap.height != -1) {
                val width = bitmap.width
                val height = bitmap.height
                // The longer side is scaled to 1000 with integer division: 4000x3000 becomes
                // 1000x750, 1200x2400 becomes 500x1000, and a 1500x1500 square takes the height
                // branch to 1000x1000.
                if (width > height && width > 1000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1000, height * 1000 / width, true)
                } else if (height >= width && height > 1000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width * 1000 / height, 1000, true)
                }
            }
            // The BitmapSaver receives the scaled or original bitmap together with the source
            // File, the image tag and the callback.
            CoroutineLauncher.launch(BitmapSaver(bitmap,
                param2 as Context,
                bean,
                param3 as String,
                param1 as File,
                param4 as (Any?, Any?) -> Unit))
        }
    }


}

/**
 * Toast calls in this file go through this private shortcut to ToastMessenger.getInstance.
 */
private fun ToastMessenger.Companion.getLazyInstance(): ToastMessenger = ToastMessenger.getInstance()

// The upload and the scaled-image save run as coroutines on the app scope.
private fun CoroutineLauncher.launch(uploader: FileUploader) = launch(scope()) { uploader.upload() }

/**
 * Overload resolution picks this version for a BitmapSaver and the one above for a FileUploader.
 */
private fun CoroutineLauncher.launch(saver: BitmapSaver) = launch(scope()) { saver.save() }
