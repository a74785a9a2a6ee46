/*
 * One click listener whose action code picks the behaviour. Codes 0 and 1 just go back. Code 2
 * copies the scanned barcode result into the add-item form of the fragment behind the scan, then
 * goes back. Any other code toggles one of four problem labels. Toggle state lives in each
 * TextView's tag, where "1" means selected and anything else means not, and each toggle switches
 * background tint and text color together.
 */
package app.ui.handlers

import app.image2.StringUtils
import android.view.View
import android.widget.TextView
import app.util2.ViewUtils3
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.databinding.ScanResultFragmentBinding
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.fragment.ScanResultFragment
import java.util.concurrent.TimeUnit

class ScanResultClickListener(val fragment: ScanResultFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.baseActivity?.onBackPressed()
                return
            }

            1 -> {
                fragment.baseActivity?.onBackPressed()
                return
            }

            2 -> {
                // With no listener nothing is copied, but the screen still goes back.
                val listener = fragment.resultListener
                if (listener != null) {
                    val resultFragment = fragment
                    // Throws if a listener is set but getBarcodeInfo returns null.
                    val barcodeInfoData = resultFragment.getBarcodeInfo()!!
                    val addObjFragment = listener.fragment
                    val addObjBinding = addObjFragment.binding as AddObjFragmentBinding
                    addObjBinding.codeInput.setText(barcodeInfoData.name)

                    val photoAdapter = addObjBinding.photoList.adapter
                    // Images are copied only when the photo list uses an AddImageAdapter; an empty
                    // result leaves the existing photos.
                    if (photoAdapter != null && photoAdapter is AddImageAdapter) {
                        val images = barcodeInfoData.images
                        val imagePaths = com.bumptech.glide.liiilil.IlilIIi1(images)
                        if (imagePaths.isNotEmpty()) {
                            photoAdapter.setItems(imagePaths)
                        }
                    }

                    val expiredTime = barcodeInfoData.expiredTime
                    // Expiry fields are filled only for a positive expiredTime.
                    if (expiredTime > 0) {
                        // The footer and the selector child tagged 6 are clicked before the day
                        // count is written, so their click handlers run first.
                        addObjBinding.footerValue.callOnClick()
                        val tagView = addObjBinding.statusSelector.findViewWithTag<TextView>(6)
                        tagView?.callOnClick()
                        // expiredTime is read as seconds and toDays truncates: 172800 gives 2 and
                        // 100000 gives 1.
                        val days = TimeUnit.SECONDS.toDays(barcodeInfoData.expiredTime)
                        addObjBinding.priceInput.setTextKeepState(days.toString())
                    }

                    val barcode = barcodeInfoData.barcode
                    // The barcode is stored on the add fragment and shown only when
                    // StringUtils.isNotEmpty accepts it.
                    if (StringUtils.isNotEmpty(barcode)) {
                        addObjFragment.barcode = barcode
                        addObjFragment.showBarcode(barcodeInfoData.barcode)
                    }

                    addObjBinding.codeInput.setText(barcodeInfoData.name)
                }
                fragment.baseActivity?.onBackPressed()
                return
            }

            // Cases 3 and up toggle the selected state of a problem tag
            3 -> {
                val textView =
                    (fragment.binding as ScanResultFragmentBinding).problemName
                // Only the exact string "1" counts as selected, so a null or any other tag takes
                // the select branch.
                if (textView.tag == "1") {
                    ViewUtils3.tintBackground(-0x80809, textView)
                    textView.setTextColor(-0x787879)
                    textView.tag = null
                } else {
                    ViewUtils3.tintBackground(-0x141708, textView)
                    textView.setTextColor(-0x81972c)
                    textView.tag = "1"
                }
                return
            }

            4 -> {
                val textView =
                    (fragment.binding as ScanResultFragmentBinding).problemShelfLife
                if (textView.tag == "1") {
                    ViewUtils3.tintBackground(-0x80809, textView)
                    textView.setTextColor(-0x787879)
                    textView.tag = null
                } else {
                    ViewUtils3.tintBackground(-0x141708, textView)
                    textView.setTextColor(-0x81972c)
                    textView.tag = "1"
                }
                return
            }

            5 -> {
                val textView =
                    (fragment.binding as ScanResultFragmentBinding).problemBrand
                if (textView.tag == "1") {
                    ViewUtils3.tintBackground(-0x80809, textView)
                    textView.setTextColor(-0x787879)
                    textView.tag = null
                } else {
                    ViewUtils3.tintBackground(-0x141708, textView)
                    textView.setTextColor(-0x81972c)
                    textView.tag = "1"
                }
                return
            }

            else -> {
                val textView =
                    (fragment.binding as ScanResultFragmentBinding).problemImage
                if (textView.tag == "1") {
                    ViewUtils3.tintBackground(-0x80809, textView)
                    textView.setTextColor(-0x787879)
                    textView.tag = null
                } else {
                    ViewUtils3.tintBackground(-0x141708, textView)
                    textView.setTextColor(-0x81972c)
                    textView.tag = "1"
                }
                return
            }
        }
    }
}
