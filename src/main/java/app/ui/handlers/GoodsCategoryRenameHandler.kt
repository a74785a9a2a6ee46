/*
 * Acts as a two-argument function whose meaning depends on mode. In mode 0 it renames a goods
 * category: it shows the fragment's loading dialog and posts the category id and new name to the
 * rename endpoint with a GoodsCategoryRenameCallback. In any other mode the same four fields hold
 * a ZipDataSource and three Long references, and the call parses one zip extra field, storing each
 * present time in milliseconds.
 */
package app.ui.handlers

import android.content.Context
import app.api.ShopApi
import app.image2.RequestParams
import app.io.ZipDataSource
import app.slide.EditNameSlideView
import com.telbevo.remember.net.data.GoodsCategoryData
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.fragment.GoodsCategoryFragment
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The fields are untyped because each mode casts them differently; passing arguments that do not
 * match the mode fails with a ClassCastException.
 */
class  GoodsCategoryRenameHandler(val fragment: Any?, val context: Any?, val data: Any?, val adapter: Any?, mode: Int) : Function2<Any?, Any?, Unit> {
    val mode: Int = mode

    override fun invoke(text: Any?, slideView: Any?) {
        when (mode) {
            0 -> {
                val newName = text as String
                val editView = slideView as EditNameSlideView
                val categoryFragment = fragment as GoodsCategoryFragment
                val categoryContext = context as Context
                val dialog = categoryFragment.getLoadingDialog(categoryContext)
                dialog?.show2()
                // getId()!! throws when the category has no id, after the dialog is already shown
                // but before any request is sent.
                val category = data as GoodsCategoryData
                // Keys and values alternate in a flat array: id, then the new name.
                val params =
                    RequestParams.buildParams(
                        arrayOf<Any?>(
                            "id", category.getId()!!,
                            "name", newName
                        ),
                        true
                    )
                ShopApi.instance.request(
                    "/goods/category/rename",
                    params,
                    GoodsCategoryRenameCallback(adapter as GoodsCategoryAdapter, category, editView, newName, categoryFragment, categoryContext)
                )
            }
            else ->  {
                // Zip extra field 0x5455 (extended timestamp): a flags byte followed by little-endian seconds
                val type: Int = (text as Number).toInt()
                val len: Long = (slideView as Number).toLong()
                // Any other header id is ignored and nothing is read from the source.
                when (type) {
                    21589 -> {
                        // At least the flags byte must be present before it is read.
                        if (len < 1) {
                            throw IOException("bad zip: extended timestamp extra too short")
                        }
                        var ts: Long
                        val flags: Int = (fragment as ZipDataSource).readByte().toInt()
                        var empty = true
                        var localTime = true
                        var zipTime = true
                        // The needed size starts at the flags byte and grows by 4 for each set
                        // bit: flags 0x03 give 1 + 4 + 4 = 9, so a declared length of 5 throws.
                        var length: Long = 1
                        if (flags and 0x0001 == 0x0001) {
                            length += 4
                            localTime = false
                        }
                        if (flags and 0x0002 == 0x0002) {
                            length += 4
                            empty = false
                        }
                        if (flags and 0x0004 == 0x0004) {
                            length += 4
                            zipTime = false
                        }
                        // Times are read in bit order 0, 1, 2, each a little-endian Int of seconds
                        // times 1000L to give milliseconds; a reference whose bit is clear keeps
                        // its old value.
                        if (len >= length) {
                            if (!localTime) {
                                ts = fragment.readIntLe() * 1000L
                                (context as Ref.ObjectRef<Long?>).element = ts
                            }
                            if (!empty) {
                                ts = fragment.readIntLe() * 1000L
                                (data as Ref.ObjectRef<Long?>).element = ts
                            }
                            if (!zipTime) {
                                ts = fragment.readIntLe() * 1000L
                                (adapter as Ref.ObjectRef<Long?>).element = ts
                            }
                        } else {
                            throw IOException("bad zip: extended timestamp extra too short")
                        }
                    }
                }
            }
        }
    }
}
