/*
 * Fills the goods detail fragment's binding from a loaded GoodsDetailBean, which
 * AbstractDataHolder delivers to onSuccess; failures arrive in onErrorMessage and are shown as a
 * toast. onSuccess works through the screen in a fixed order: name and images, category, tag
 * chips, reminder summary, last update date, expiry and after-opening periods, and barcode. It
 * then asks the fragment to load the goods items. Views are reached through fragment.binding, so
 * that binding must exist when the callback fires.
 */
package app.ui.handlers

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BarcodeChecker
import app.popup.ClickHandlerLambda
import app.image2.StringUtils
import app.toast.ToastMessenger
import app.common.styled
import app.diag.ScanSlideListener
import app.drawable.BarcodeDrawable
import drawable.DividerDrawable
import drawable.DrawableStroke
import drawable.GradientStyle
import app.openapi.base.AbstractDataHolder
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.google.android.flexbox.FlexboxLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.EAN13Writer
import com.telbevo.remember.R
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.net.data.GoodsDetailBean
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class GoodsDetailCallback2(val fragment: GoodsDetailFragment, val context: Context)
    : AbstractDataHolder<GoodsDetailBean>(GoodsDetailBean::class.java) {

    override fun onSuccess(data: GoodsDetailBean) {
        val binding: GoodsDetailFragmentBinding = fragment.binding
        val context = this.context
        ViewUtils3.setDebouncedClickListener(binding.reviewImage, GoodsDetailClickHandler2(fragment, data, 0))
        binding.reviewText.setText(data.name)

        // A null or empty image list hides specList. Otherwise specList is shown as a horizontal
        // list with a new adapter on every call.
        if (data.images.isNullOrEmpty()) {
            ViewUtils2.fadeOut(binding.specList)
        } else {
            ViewUtils2.fadeIn(binding.specList)
            binding.specList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.specList.adapter = GoodsImageDetailAdapter(context).apply {
                // The result listener is handed the adapter it is attached to.
                resultListener = ScanSlideListener(fragment, this)
                setItems(data.images.orEmpty())
            }
        }

        // With no category, sellerName is faded to invisible. Otherwise it gets a background
        // rounded by 12 dip and shows the category name.
        if (data.category == null) {
            ViewUtils2.fadeInvisible(0L, binding.sellerName)
        } else {
            binding.sellerName.background =
                ViewUtils3.createRoundedDrawable(0xFF7E68D4.toInt(), ViewUtils2.dipToPx(context, 12f))
            binding.sellerName.text = data.category?.name
        }

        // TagList布局初始化
        val space = ViewUtils2.dpToPx(context, 8f)
        val defaultColor = 0xFF071530.toInt()
        // Dividers of `space` pixels go between rows and between chips; SHOW_DIVIDER_MIDDLE places
        // them only between children, not at the edges.
        binding.tagLayout.setDividerDrawableVertical(DividerDrawable(height = space))
        binding.tagLayout.setDividerDrawableHorizontal(DividerDrawable(width = space))
        binding.tagLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)

        // Old chips are cleared first, so a repeated onSuccess does not duplicate tags.
        binding.tagLayout.removeAllViews()
        // A null tag color falls back to defaultColor and a null name to an empty string, so each
        // tag yields a chip.
        data.tags.orEmpty().mapNotNull {
            (it.color ?: defaultColor) to (it.name ?: "")
        }.forEach { (color, name) ->
            binding.tagLayout.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(color)
                setText(name)
                // The outline stroke reuses the text color, so each chip's border matches its
                // label.
                background = GradientStyle(0,
                    cornerRadius = ViewUtils2.dipToPx(context, 2f),
                    strokes = arrayOf(DrawableStroke(color, ViewUtils2.dipToPx(context, 1f))))
                setPadding(ViewUtils2.dpToPx(context, 5f), 0, ViewUtils2.dpToPx(context, 5f), 0)
            })
        }

        // post queues DeferredTask on the view's message queue, so it runs after the pending
        // layout. It is queued only if sellerName is VISIBLE at this point.
        if (binding.sellerName.visibility == View.VISIBLE) {
            binding.sellerName.post(DeferredTask(2, fragment, context))
        }

        // 提醒
        if (data.notificationEnabled != 1) {
            binding.reviewAvatar.setImageResource(R.drawable.remind_gray)
            binding.detailTitle.text = getLocalizedString(R.string.message_no_remind)
            binding.detailTitle.setTextColor(0xFF8E8E8E.toInt())
        } else {
            // notificationDays is a comma-separated list; entries that are not integers are
            // dropped, the rest are sorted ascending, and 0 becomes the "today" label. For
            // example, "3,0,x,1" becomes [0, 1, 3] and then today, 1 and 3 days before.
            val daysRaw = data.notificationDays.orEmpty().split(",").mapNotNull {
                it.toIntOrNull()
            }.sorted().mapNotNull {
                if (it == 0) getLocalizedString(R.string.message_today) else
                    String.format(getLocalizedString(R.string.message_days_before), it)
            }
            // If nothing parses, for example an empty string, the reminder falls back to the same
            // gray state as a disabled one. Otherwise the joined labels and notificationHS are
            // shown as "labels | time".
            if (daysRaw.isNotEmpty()) {
                binding.reviewAvatar.setImageResource(R.drawable.remind_green)
                binding.detailTitle.text = String.format("%s | %s",
                    daysRaw.joinToString(","), data.notificationHS)
                binding.detailTitle.setTextColor(0xFF7E68D4.toInt())
            } else {
                binding.reviewAvatar.setImageResource(R.drawable.remind_gray)
                binding.detailTitle.text = getLocalizedString(R.string.message_no_remind)
                binding.detailTitle.setTextColor(0xFF8E8E8E.toInt())
            }
        }

        // The footer is set only when lastUpdateTime is non-null, formatted as yyyy.MM.dd with the
        // China locale; otherwise it keeps its earlier text.
        data.lastUpdateTime?.also {
            binding.footerText.text = getLocalizedString(2131820847)
                .format(SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(it))
        }

        // The builder collects only the expiry line, but its block also sets shopText as a side
        // effect.
        val timeString = SpannableStringBuilder().apply {
            // A zero or negative expiredTime hides sellerDesc and leaves the builder empty.
            if (data.expiredTime <= 0L) {
                ViewUtils2.fadeOut(binding.sellerDesc)
            } else {
                append(getLocalizedString(R.string.message_effectivity).format(
                    when (data.expiredType) {
                        0 -> " " + getLocalizedString(R.string.message_day)
                            .format(TimeUnit.SECONDS.toDays(data.expiredTime))
                        2 -> " " + getLocalizedString(R.string.message_month)
                            .format(TimeUnit.SECONDS.toDays(data.expiredTime) / 30L)
                        3 -> " " + getLocalizedString(R.string.message_year)
                            .format(TimeUnit.SECONDS.toDays(data.expiredTime) / 365L)
                        else -> ""
                    }
                ).styled(TextStyles.DEFAULT))
            }

            // 开封时间
            if (data.openExpTime > 0L) {
                // openExpTime and openExpType go through the same seconds-to-days conversion,
                // shown in the accent style.
                binding.shopText.text = getLocalizedString(R.string.message_after_open)
                    .format(when (data.openExpType) {
                        0 -> " " + getLocalizedString(R.string.message_day)
                            .format(TimeUnit.SECONDS.toDays(data.openExpTime))
                        2 -> " " + getLocalizedString(R.string.message_month)
                            .format(TimeUnit.SECONDS.toDays(data.openExpTime) / 30L)
                        3 -> " " + getLocalizedString(R.string.message_year)
                            .format(TimeUnit.SECONDS.toDays(data.openExpTime) / 365L)
                        else -> ""
                    }).styled(TextStyles.ACCENT)
                ViewUtils2.fadeIn(binding.shopText)
            } else {
                ViewUtils2.fadeInvisible(0L, binding.shopText)
            }
        }
        // When expiry is hidden, sellerDesc receives the empty builder.
        binding.sellerDesc.text = timeString

        // detailText is visible only when enableOpen equals 1.
        ViewUtils2.setFadeVisible(binding.detailText, data.enableOpen == 1, 0L)

        ViewUtils3.setDebouncedClickListener(binding.stockText, GoodsDetailClickAction(data, context, fragment))

        // 条形码
        if (StringUtils.isEmpty(data.barcode)) {
            ViewUtils2.fadeOut(binding.shareImage)
            ViewUtils2.fadeOut(binding.priceText)
            ViewUtils2.fadeIn(binding.buyText)
        } else {
            // Only strings passing BarcodeChecker.isValid are encoded. ZXing's EAN-13 writer draws
            // them with zero margin into a 100-by-1 matrix, and that single row is copied into 100
            // booleans for BarcodeDrawable.
            data.barcode?.takeIf(BarcodeChecker::isValid)?.apply {
                val hints = HashMap<EncodeHintType, Any>()
                hints[EncodeHintType.MARGIN] = 0
                val barcodeMatrix = EAN13Writer().encode(this, BarcodeFormat.EAN_13, 100, 1, hints)
                val barcodeData = BooleanArray(100) { i ->
                    barcodeMatrix.get(i, 0)
                }
                binding.shareImage.setImageDrawable(BarcodeDrawable(barcodeData))
                binding.priceText.text = this

                ViewUtils2.fadeOut(binding.buyText)
                ViewUtils2.fadeIn(binding.shareImage)
                ViewUtils2.fadeIn(binding.priceText)
                // A click on infoLayout passes the barcode string to ClickHandlerLambda.
                ViewUtils3.setDebouncedClickListener(binding.infoLayout) { ClickHandlerLambda(8, fragment, this).invoke(it) }
            }
            ViewUtils2.fadeIn(binding.shareImage)
            ViewUtils2.fadeIn(binding.priceText)
        }

        // Item loading starts only after every view above has been bound.
        fragment.loadGoodsItems(context, data, null)
        ViewUtils3.setDebouncedClickListener(binding.shopImage, GoodsDetailClickAction(fragment, context, data))
    }

    /**
     * The error text goes straight to the shared ToastMessenger instance.
     */
    override fun onErrorMessage(msg: String) {
        ToastMessenger.getInstance().showMessage(msg)
    }

}
