package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.handlers.ClickActionLambda2
import com.telbevo.remember.R
import com.telbevo.remember.data.AddGoodsItemBringData
import com.telbevo.remember.databinding.BarcodeDuplicateDialogBinding
import com.telbevo.remember.databinding.QrcodePurchaseDialogBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.base.BaseActivity

/**
 * Two dialogs in one class. QrCodeDialog(context) holds the native-pay QR code
 * (QrcodePurchaseDialogBinding, filled by its caller). The four-argument form says the scanned
 * barcode already belongs to a goods and offers to add an item to that goods
 * (BarcodeDuplicateDialogBinding).
 */
class QrCodeDialog(context: Context) : AnimatedDialog(context) {
    private var goods: GoodsDetailBean? = null
    private var activity: BaseActivity<*>? = null
    private var bringData: AddGoodsItemBringData? = null

    constructor(context: Context, goods: GoodsDetailBean, activity: BaseActivity<*>, bringData: AddGoodsItemBringData) : this(context) {
        this.goods = goods
        this.activity = activity
        this.bringData = bringData
    }

    override fun createBinding(): ViewBinding {
        val inflater = LayoutInflater.from(context)
        // goods decides the layout: null gives the QR form, and a set goods gives the
        // duplicate-barcode form.
        return if (goods == null) QrcodePurchaseDialogBinding.inflate(inflater) else BarcodeDuplicateDialogBinding.inflate(inflater)
    }

    override fun inflateContent() {
        // The QR form returns here; its caller fills it in.
        val goods = goods ?: return
        // The cast holds only when createBinding also saw goods set.
        val duplicate = binding as BarcodeDuplicateDialogBinding
        // A goods with no name shows an empty name in the message.
        duplicate.messageText.text = context.getString(R.string.qr_barcode_used, goods.name.orEmpty())
        duplicate.cancelText.setOnClickListener { dismiss() }
        val confirm = ClickActionLambda2(activity, this, goods, bringData, 6)
        duplicate.confirmText.setOnClickListener { confirm.invoke(it) }
    }
}
