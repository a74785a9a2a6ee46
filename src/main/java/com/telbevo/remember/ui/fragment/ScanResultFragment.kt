/*
 * Shows the details of a scanned barcode, read from the fragment's arguments, and moves part of
 * the layout when the soft keyboard appears. initView gets the data through getBarcodeInfo and
 * stops if it is null. Otherwise it styles the views, fills the horizontal image row and binds
 * click listeners that each carry this fragment and an integer index. checkKeyboardAndInputArea
 * runs on the main thread for each KeyboardEvent. On its first use it caches the bottom edge of
 * topLayout in keyboardAreaBottom, then sets bottomLayout's translationY from that value and the
 * keyboard height.
 */
package com.telbevo.remember.ui.fragment

import app.collections.ArrayUtils

import org.greenrobot.eventbus.Subscribe

import app.ui.handlers.AddObjFragmentHolder
import app.ui.handlers.ClickActionLambda
import app.ui.handlers.QrCornerListener
import app.ui.handlers.ScanResultClickListener2 as RefClickListener
import app.ui.handlers.ScanResultClickListener

import drawable.DividerDrawable
import drawable.DrawableStroke
import drawable.GradientStyle

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.liiilil
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.databinding.ScanResultFragmentBinding
import com.telbevo.remember.net.data.BarcodeInfoData
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import com.umeng.analytics.pro.iIi1I11l_2

import app.diag.FragmentResultListener
import app.feedback.ClipImageListener

import app.util2.GsonFactory

import events.KeyboardEvent

import java.util.concurrent.TimeUnit

import app.image2.StringUtils

import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString

import org.greenrobot.eventbus.ThreadMode

class ScanResultFragment : BaseFragment<ScanResultFragmentBinding>() {

    /* The image row's adapter under the names this screen uses for it. */

    /** The listener of the row's corner icon. */
    private var AddImageAdapter.cornerListener: QrCornerListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** The image paths shown in the row. */
    private var AddImageAdapter.data: List<String>
        get() = images
        set(value) {
            // Writes go through the adapter's setItems, while reads return its images list
            // directly.
            setItems(value)
        }

    /** The listener of the row's image and add tiles. */
    private var AddImageAdapter.itemListener: ClipImageListener?
        get() = clipImageListener
        set(value) {
            clipImageListener = value
        }

    @JvmField
    var resultListener: AddObjFragmentHolder? = null
    /**
     * Holds zero until the first keyboard event measures topLayout. Zero is the signal to measure,
     * so the value is computed at most once while it stays non-zero.
     */
    @JvmField
    var keyboardAreaBottom: Int = 0
    /**
     * Reused as the output buffer of getLocationOnScreen, so each measurement does not allocate a
     * new array.
     */
    @JvmField
    val screenLocation = IntArray(2)

    override fun initView(context: Context) {
        // A null result, from a parse error or an absent argument, leaves every view unstyled and
        // without listeners.
        val barcodeInfo = getBarcodeInfo() ?: return

        // Extend the bar below the status bar
        binding.footerLayout.let {
            val params = it.layoutParams as ViewGroup.LayoutParams
            it.layoutParams = params.apply {
                // The bar keeps 50dp for its content plus room for the status bar. For example,
                // with a 24px status bar and 50dp equal to 100px, the height is 124px and the top
                // padding below is 24px.
                height =
                    ViewUtils2.dpToPx(context, 50f) + ImmersionBar.getStatusBarHeight(this@ScanResultFragment)
            }

            it.setPadding(it.paddingLeft, ImmersionBar.getStatusBarHeight(this@ScanResultFragment), it.paddingRight, it.paddingBottom)
        }

        // One listener class serves several views, told apart only by the index passed next to the
        // fragment.
        binding.backButton.setOnClickListener(ScanResultClickListener(this, 0))
        binding.galleryText.setOnClickListener(ScanResultClickListener(this, 1))
        binding.confirmText.setOnClickListener(ScanResultClickListener(this, 2))

        binding.dividerTop.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 1f))
        binding.dividerMiddle.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 1f))
        binding.dividerBottom.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 1f))

        binding.centerLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        binding.centerLayout.dividerDrawable = DividerDrawable(height = ViewUtils2.dipToPx(context, 18f))
        binding.bottomBarLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        binding.bottomBarLayout.dividerDrawable = DividerDrawable(height = ViewUtils2.dipToPx(context, 18f))

        binding.leftLayout.dividerDrawable = DividerDrawable(width = ViewUtils2.dipToPx(context, 16f))

        binding.leftText.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 4f))
        binding.rightText.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 4f))
        binding.actionText.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 4f))
        binding.noteText.background = ViewUtils3.createRoundedDrawable(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 4f))

        binding.leftText.setTextColor(0xff878787.toInt())
        binding.rightLayout.setTextColor(0xff878787.toInt())
        binding.actionText.setTextColor(0xff878787.toInt())
        binding.noteText.setTextColor(0xff878787.toInt())

        binding.codeInput.background = GradientStyle(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 10F), *arrayOf(DrawableStroke(0xfff7f7f7.toInt(), ViewUtils2.dipToPx(context, 1F))))
        binding.topLayout.background = GradientStyle(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 10F), *arrayOf(DrawableStroke(0xfff1f1f1.toInt(), ViewUtils2.dipToPx(context, 1F))))

        ViewUtils3.setRoundedBackground(binding.footerText, 0xffebe8f8.toInt(), ViewUtils2.dipToPx(context, 4F))
        ViewUtils3.setRoundedBackground(binding.confirmText, 0xff7e68d4.toInt(), ViewUtils2.dipToPx(context, 4F))
        ViewUtils3.setRoundedBackground(binding.galleryText, 0xfff1f1f1.toInt(), ViewUtils2.dipToPx(context, 4F))

        binding.resultList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration gets 10dp spacing between items. The two Rects carry a 27dp left inset
        // and a 17dp right inset.
        binding.resultList.addItemDecoration(SpaceItemDecoration(ViewUtils2.dpToPx(context, 10f), 0, 11,
            Rect(ViewUtils2.dpToPx(context, 27F), 0, 0, 0),
            Rect(0, 0, ViewUtils2.dpToPx(context, 17F), 0)))

        val adapter = AddImageAdapter(context, 10, true)
        adapter.cornerListener = QrCornerListener(context, 3)

        val images = barcodeInfo.images ?: ""
        // A null images field is turned into an empty string before the call.
        val imageList = liiilil.IlilIIi1(images)
        // Show a single empty slot when there are no images
        if (imageList.isEmpty()) {
            // This row holds one empty path, so the adapter still draws a single tile.
            adapter.data = ArrayUtils.listOf(arrayOf(""))
        } else {
            adapter.data = imageList
        }

        adapter.itemListener = FragmentResultListener(5, this, adapter)
        binding.resultList.adapter = adapter

        // Both listeners below receive this same BooleanRef, so a click on hintText and a click on
        // flashIcon act on one shared flag.
        val flash = kotlin.jvm.internal.Ref.BooleanRef()
        binding.hintText.setOnClickListener(RefClickListener(flash, this))
        binding.flashIcon.setOnClickListener(RefClickListener(this, flash))

        binding.countText.setText(barcodeInfo.name)
        if (barcodeInfo.expiredTime > 0) {
            val expiredFormat = getLocalizedString(2131820724)
            // The seconds value is truncated to whole days: 172800 gives 2, and 86399 gives 0. The
            // day count is passed with the format string and doneText.
            iIi1I11l_2.ll11i1Ii(arrayOf<Any>(TimeUnit.SECONDS.toDays(barcodeInfo.expiredTime.toLong())), 1, expiredFormat, binding.doneText)
        } else {
            // With no positive expiry, both the expiry label and its value are faded out.
            ViewUtils2.fadeOut(binding.cancelText)
            ViewUtils2.fadeOut(binding.doneText)
        }

        // A null brand is treated as an empty string, so both a null and an empty brand hide the
        // brand row.
        if (!StringUtils.isEmpty(barcodeInfo.brand ?: "")) {
            binding.flashText.text = barcodeInfo.brand
        } else {
            ViewUtils2.fadeOut(binding.subtitleText)
            ViewUtils2.fadeOut(binding.flashText)
        }
        val barcode = barcodeInfo.barcode
        binding.titleText.setText(barcode)

        binding.leftText.setOnClickListener(ScanResultClickListener(this, 3))
        binding.rightLayout.setOnClickListener(ScanResultClickListener(this, 4))
        binding.actionText.setOnClickListener(ScanResultClickListener(this, 5))
        binding.noteText.setOnClickListener(ScanResultClickListener(this, 6))

        // This footer action is debounced, unlike the other buttons. It receives the raw barcode
        // string.
        ViewUtils3.setDebouncedClickListener(binding.footerText, ClickActionLambda(this, context, barcode, 11))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkKeyboardAndInputArea(e: KeyboardEvent) {
        // No adjustment is made while the input area is hidden. The cache stays unmeasured in that
        // case.
        if (binding.topLayout.visibility != View.VISIBLE) {
            return
        }
        if (keyboardAreaBottom == 0) {
            binding.topLayout.getLocationOnScreen(screenLocation)
            // The stored value is the screen y of topLayout's bottom edge. It is not updated
            // later, even if that layout moves.
            keyboardAreaBottom = screenLocation[1] + binding.topLayout.measuredHeight
        }

        // Move the bottom layout up when the keyboard would cover the input area, reset it otherwise
        when (e.type.ordinal) {
            // Only the hide case of this event type resets the offset. The show case is ignored.
            1 -> if (!e.visible) binding.bottomLayout.translationY = 0f
            2 -> if (e.visible) {
                val currentHeight = keyboardAreaBottom + e.height
                // Compares against the full display height from system resources, not this
                // window's height. For example, with a bottom edge of 1500, a keyboard of 900 and
                // a 2340px screen, the sum is 2400, so bottomLayout moves up by 60px.
                if (currentHeight >= Resources.getSystem().displayMetrics.heightPixels) {
                    binding.bottomLayout.translationY = -(currentHeight - Resources.getSystem().displayMetrics.heightPixels).toFloat()
                } else {
                    // The check skips setting translationY when the layout is already at rest.
                    if (binding.bottomLayout.translationY != 0f) {
                        binding.bottomLayout.translationY = 0f
                    }
                }
            }
            else -> {}
        }
    }

    fun getBarcodeInfo(): BarcodeInfoData? {
        return try {
            // Reads the JSON stored under "barcode_info_data" and parses it with the default Gson.
            // Any exception thrown while parsing is caught and returned as null.
            GsonFactory.DEFAULT().fromJson(arguments?.getString("barcode_info_data", ""), BarcodeInfoData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun inflateBinding(): ScanResultFragmentBinding {
        // Inflates the binding with the fragment's layoutInflater, without a parent view.
        return ScanResultFragmentBinding.inflate(layoutInflater)
    }
}
