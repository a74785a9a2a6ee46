/*
 * Shows a code as a single-row barcode inside a slide-up panel and lets the user copy it with a
 * long press. The init block picks the resting offset from the mode. setupViews styles the views,
 * wires the click handlers and draws the first barcode, then shifts the actions row by an amount
 * that depends on the mode. onSlideEnded pads the content by that resting offset. showBarcode can
 * be called again to change the code or format, and it refreshes the image, the title and both
 * copy listeners together.
 */
package app.slide

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.zxing.EncodeHintType as BarcodeHint
import com.google.zxing.BarcodeFormat as BarcodeType
import app.drawable.BarcodeDrawable
import com.google.zxing.MultiFormatWriter as BarcodeWriter
import app.slide2.SlidePanel
import app.ui.handlers.ClickDispatcher
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.setDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.BarcodeDisplaySlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity

/**
 * The height passed to the base panel is the usable screen height (screen minus navigation bar)
 * plus 24dp.
 */
class BarcodeDisplaySlideView(
    val activity: BaseActivity<*>,
    var ean13: String,
    val type: SlideMode
) : SlidePanel<BarcodeDisplaySlideViewBinding>(
    activity,
    ViewUtils2.dpToPx(activity, 24f) + ViewUtils2.getScreenSize(activity)[1] - ImmersionBar.getNavigationBarHeight(activity),
    244
) {
    /**
     * Vertical shift of the actions row in pixels; setupViews applies its negation as that row's
     * top margin.
     */
    var offset: Int = 0
    var topMargin2: Int = 0

    /**
     * The first draw in setupViews uses this format, and every showBarcode call overwrites it.
     */
    var displayType: BarcodeType = BarcodeType.EAN_13

    var rotateAngleTo = 90f

    init {
        val screenHeight = ViewUtils2.getScreenSize(activity)[1] -  ImmersionBar.getNavigationBarHeight(activity)
        // Edit mode rests at half the usable height, the other mode leaves 275dp for the panel
        val middleTranslateY = when (type) {
            SlideMode.EDIT -> (screenHeight / 2).toFloat()
            SlideMode.REVIEW -> (screenHeight - ViewUtils2.dipToPx(context, 275f)).toFloat()
        }
        this@BarcodeDisplaySlideView.slideMiddleTranslateY = middleTranslateY
    }
    override fun getViewBinding(): BarcodeDisplaySlideViewBinding {
        return BarcodeDisplaySlideViewBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Callers that pass no mode get EDIT, with the half-height resting point and clickable time
     * and subtitle chips.
     */
    constructor(activity: BaseActivity<*>, ean13: String) : this(activity, ean13, SlideMode.EDIT)

    var listener: SlideMarker? = null

    override fun setupViews() {
        super.setupViews()
        binding.dividerView.background = ViewUtils3.createRoundedDrawable(
            colorValue = 0xFFF1F1F1.toInt(),
            radius = ViewUtils2.dipToPx(context, 20f)
        )

        binding.slideContainer.setDebouncedClickListener(BarcodeSlideLambda(this, 0))
        binding.timeText.apply {
            ViewUtils3.setRoundedBackground(
                context = this,
                colorValue = 0xffe6e6e6.toInt(),
                radius = ViewUtils2.dipToPx(this@BarcodeDisplaySlideView.context, 6f)
            )
        }
        binding.subtitleText.apply {
            ViewUtils3.setRoundedBackground(
                context = this,
                colorValue = 0xFF7E68D4.toInt(),
                radius = ViewUtils2.dipToPx(this@BarcodeDisplaySlideView.context, 6f)
            )
        }
        currTranslateYCallback = BarcodeSlideLambda(this, 1)
        binding.iconImage.setOnClickListener(ClickDispatcher(this, 9))
        showBarcode(ean13, displayType)
        if (type == SlideMode.EDIT) {
            topMargin2 = ViewUtils2.dpToPx(context, 71f)
            offset = ViewUtils2.dpToPx(context, 90f)
            binding.timeText.setDebouncedClickListener(BarcodeSlideLambda(this, 2))
            binding.subtitleText.setDebouncedClickListener(BarcodeSlideLambda(this, 3))
        }else{
            topMargin2 = 0
            offset = ViewUtils2.dpToPx(context, -20f)
            ViewUtils2.fadeOut(binding.timeText)
            ViewUtils2.fadeOut(binding.subtitleText)
        }
        // In EDIT, offset is 90dp, so the top margin becomes -90dp and the row moves up. In the
        // other mode, offset is -20dp, so the margin becomes +20dp and the row moves down.
        binding.actionsLayout.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, -(offset), params.rightMargin, params.bottomMargin)
            layoutParams = params
        }
    }

    /**
     * Bottom padding equals the resting translation; for example, a 2000px usable height in EDIT
     * gives 1000px of padding.
     */
    override fun onSlideEnded() {
        binding.contentLayout.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                slideMiddleTranslateY.toInt()
            )
        }
    }

    fun showBarcode(ean13: String, displayType: BarcodeType) {
        this.ean13 = ean13
        this.displayType = displayType
        val writer = BarcodeWriter()
        val hints = hashMapOf(
            BarcodeHint.MARGIN to 0
        )
        // Encode a single row, 100 pixels wide; each pixel becomes one bar
        val bitMatrix = writer.encode(ean13, displayType, 100, 1, hints)
        val pixels = BooleanArray(100) { x ->
            bitMatrix.get(x, 0)
        }
        val drawable = BarcodeDrawable(pixels)
        binding.iconImage.setImageDrawable(drawable)

        // The listeners are replaced on every call, so a long press copies the code passed in the
        // latest call.
        binding.iconImage.setOnLongClickListener(CopyBarcodeLongClickListener(this, ean13, 0))
        binding.titleText.setOnLongClickListener(CopyBarcodeLongClickListener(this, ean13, 1))
        binding.titleText.text = ean13
    }
}
