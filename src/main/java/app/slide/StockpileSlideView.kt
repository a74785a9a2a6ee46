/*
 * Lets the user change a stock count through one of four history actions. setupViews styles the
 * panel and picks the default action, which is ADDED when stock is zero or less. It also wires the
 * action chips, the plus and sub buttons with hold-to-repeat, the text watcher and confirm. The
 * adjustCount setter previews the resulting count and greys out a button at each end of the
 * allowed range. adjustBy checks a new step against the stock and animates the change.
 * keyboardListener moves the panel above the keyboard and, when the keyboard hides, commits typed
 * input clamped to 1..99999999.
 */
package app.slide

import anim.AnimationInterpolators
import app.collections.ViewActionHandler
import app.color.ColorUtils
import drawable.DrawableStroke
import drawable.GradientStyle
import events.KeyboardEvent
import app.slide2.SlidePanel
import app.image2.StatusBarUtils
import app.ui.handlers.ClickActionListener
import app.ui.handlers.FieldTextWatcher
import app.util2.ViewUtils2
import app.util2.ViewUtils3

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.view.updatePadding

import com.telbevo.remember.data.HistoryAction
import com.telbevo.remember.databinding.ItemStockpileUpdateSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * currentStockpileCount is the fixed baseline that every preview and adjustBy check is measured
 * from. readOnly disables only the OPENED chip.
 */
class StockpileSlideView(
    val activity: BaseActivity<*>,
    val goodsId: Long,
    val itemId: Long,
    val currentStockpileCount: Int,
    private val readOnly: Boolean
) : SlidePanel<ItemStockpileUpdateSlideViewBinding>(activity, ViewUtils2.dpToPx(activity, 353f), 244) {

    /**
     * A single worker is shared by the plus and sub buttons. It is replaced on each press and
     * interrupted and cleared on release or cancel.
     */
    var longClickThread: Thread? = null

    /**
     * Sets the sign of the adjustment, both in the adjustCount setter and in adjustBy. setupViews
     * changes it to ADDED when there is no stock.
     */
    @JvmField
    var historyAction = HistoryAction.TAKEN_AWAY_ITEM

    /**
     * A LinkedHashMap keeps insertion order, so setupViews styles the chips in the order add, take
     * away, open, use.
     */
    @JvmField
    val actionViews: LinkedHashMap<HistoryAction, TextView> = linkedMapOf(
        HistoryAction.ADDED_ITEM to binding.actionAdd,
        HistoryAction.TAKEN_AWAY_ITEM to binding.actionTakeAway,
        HistoryAction.OPENED_ITEM to binding.actionOpen,
        HistoryAction.USED_ITEM to binding.actionUse
    )

    /**
     * The setter only refreshes the UI and does not clamp; callers do the clamping. For example,
     * with stock 10 and a value of 3, ADDED shows 13 and TAKEN_AWAY shows 7. Any other action
     * leaves the result text unchanged.
     */
    var adjustCount = 1
        set(value) {
            field = value
            when (historyAction) {
                HistoryAction.ADDED_ITEM -> {
                    binding.resultCount.text = (currentStockpileCount + adjustCount).toString()
                }
                HistoryAction.OPENED_ITEM,
                HistoryAction.USED_ITEM,
                HistoryAction.TAKEN_AWAY_ITEM -> {
                    binding.resultCount.text = (currentStockpileCount - adjustCount).toString()
                }
                else -> {}
            }
            // 1 is the lowest step, because adjustBy ignores values of 0 or less, so sub is greyed
            // out there. Passing a null tint restores the normal look.
            if (field == 1) {
                ViewUtils3.setImageTint(binding.sub, 0xFFDADADA.toInt())
            } else {
                ViewUtils3.setImageTint(binding.sub, null)
            }
            // 99999999 is the largest count that can be entered
            if (field == 99999999) {
                ViewUtils3.setImageTint(binding.plus, 0xFFDADADA.toInt())
            } else {
                ViewUtils3.setImageTint(binding.plus, null)
            }
        }

    /**
     * BackgroundColorAnimator kind 0 reads this evaluator when it fades chip strokes.
     */
    override val argbEvaluator = ArgbEvaluator()

    override fun getViewBinding(): ItemStockpileUpdateSlideViewBinding {
        return ItemStockpileUpdateSlideViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        super.setupViews()
        binding.divider.background = ViewUtils3.createRoundedDrawable(
            0xFFF7F7F7.toInt(), ViewUtils2.dipToPx(
                context, 1f
            )
        )
        binding.adjustPanel.background = ViewUtils3.createRoundedDrawable(
            0xFFFAFAFA.toInt(), ViewUtils2.dipToPx(
                context, 4f
            )
        )
        binding.sub.background = ViewUtils3.createRoundedDrawable(
            Color.WHITE, ViewUtils2.dipToPx(
                context, 4f
            )
        )
        binding.plus.background = ViewUtils3.createRoundedDrawable(
            Color.WHITE, ViewUtils2.dipToPx(
                context, 4f
            )
        )
        ViewUtils3.applyRippleBackground(
            binding.confirm,
            0xFF7E68D4.toInt(), ColorUtils.darken(0xFF7E68D4.toInt()), ViewUtils2.dpToPx(
                context, 4f
            )
        )

        val stockpileCount = currentStockpileCount
        // This must run before the chip loop, because the loop highlights whichever chip equals
        // historyAction. With no stock, the removal actions cannot apply.
        if (stockpileCount <= 0) {
            historyAction = HistoryAction.ADDED_ITEM
        }
        // Each chip gets one of three styles. OPENED in readOnly mode is always disabled, whatever
        // the stock. A chip is enabled when stock is above zero or the chip is ADD, and the
        // selected one gets a purple stroke. Every other chip is disabled and shows a toast when
        // tapped.
        actionViews.iterator().forEach { (action, view) ->
            if (action == HistoryAction.OPENED_ITEM && readOnly) {
                view.setTextColor(0x40071530)
                view.background = GradientStyle(
                    Color.WHITE, ViewUtils2.dipToPx(
                        context, 6f
                    ), DrawableStroke(
                        0x80F7F7F7.toInt(), ViewUtils2.dipToPx(
                            context, 1f
                        )
                    )
                )
                view.setOnClickListener(ToastClickListener(0))
                return@forEach
            }
            if (stockpileCount > 0 || action == HistoryAction.ADDED_ITEM) {
                if (action == historyAction) {
                    view.setTextColor(0xFF071530.toInt())
                    view.background = GradientStyle(
                        Color.WHITE, ViewUtils2.dipToPx(
                            context, 6f
                        ), DrawableStroke(
                            0xFF7E68D4.toInt(), ViewUtils2.dipToPx(
                                context, 1f
                            )
                        )
                    )
                } else {
                    view.setTextColor(0xB2071530.toInt())
                    view.background = GradientStyle(
                        Color.WHITE, ViewUtils2.dipToPx(
                            context, 6f
                        ), DrawableStroke(
                            0xFFF7F7F7.toInt(), ViewUtils2.dipToPx(
                                context, 1f
                            )
                        )
                    )
                }
                view.setOnClickListener(ClickActionListener(4, this, action))
            } else {
                view.setTextColor(0x40071530)
                view.background = GradientStyle(
                    Color.WHITE, ViewUtils2.dipToPx(
                        context, 6f
                    ), DrawableStroke(
                        0x80F7F7F7.toInt(), ViewUtils2.dipToPx(
                            context, 1f
                        )
                    )
                )
                view.setOnClickListener(ToastClickListener(1))
            }
        }
        binding.currentCount.text = stockpileCount.toString()
        // setTextKeepState keeps the field's cursor and selection state while the text is set.
        binding.countInput.setTextKeepState(adjustCount.toString())
        binding.sub.setOnClickListener { adjustBy(adjustCount - 1) }
        binding.plus.setOnClickListener { adjustBy(adjustCount + 1) }
        binding.countInput.addTextChangedListener(FieldTextWatcher(this, 7))
        // Holding plus or sub keeps stepping the count, faster the longer it is held
        var delay = 400L
        var pressed = false
        // adjustBy touches views, so the worker threads post each step to the main looper instead
        // of calling it directly.
        val mainHandler = Handler(Looper.getMainLooper())
        binding.plus.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressed = true
                    longClickThread = Thread {
                        while (pressed) {
                            try {
                                Thread.sleep(delay)
                            } catch (e: InterruptedException) {
                                break
                            }
                            mainHandler.post { adjustBy(adjustCount + 1) }
                            delay = maxOf(50L, delay / 2)
                        }
                    }.apply { start() }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    pressed = false
                    delay = 400L
                    // Interrupting wakes the worker from sleep so it exits at once. Clearing
                    // pressed stops it if it is between sleeping and posting.
                    longClickThread?.interrupt()
                    longClickThread = null
                }
            }
            // Returning false leaves the event to the view, so a short tap still steps once
            // through the click listener.
            false
        }
        binding.sub.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressed = true
                    longClickThread = Thread {
                        while (pressed) {
                            try {
                                Thread.sleep(delay)
                            } catch (e: InterruptedException) {
                                break
                            }
                            mainHandler.post { adjustBy(adjustCount - 1) }
                            delay = maxOf(50L, delay / 2)
                        }
                    }.apply { start() }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    pressed = false
                    delay = 400L
                    longClickThread?.interrupt()
                    longClickThread = null
                }
            }
            false
        }
        // The assignment runs the setter with the final historyAction, which sets up the result
        // text and both tints even though the value is already 1.
        adjustCount = 1
        ViewUtils3.setDebouncedClickListener(binding.confirm, ViewActionHandler(this, 29))
    }

    /**
     * Runs on the main thread. HEIGHT_CHANGED lifts the container by the keyboard's height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        when (event.type) {
            KeyboardEvent.EventType.HEIGHT_CHANGED -> {
                binding.container.translationY = -event.height.toFloat()
            }
            KeyboardEvent.EventType.VISIBILITY_CHANGED -> {
                if (!event.visible) {
                    binding.container.translationY = 0F
                    binding.countInput.clearFocus()
                    // A blank field falls back to the hint, which was set to max(1, adjustCount)
                    // when the keyboard opened, so emptying the field restores the previous count.
                    // Text that does not parse as an Int leaves adjustCount unchanged. Typed 0
                    // becomes 1, and 123456789 becomes 99999999.
                    if (binding.countInput.text.isBlank()) {
                        binding.countInput.setText(binding.countInput.hint)
                        adjustCount = binding.countInput.hint.toString().toIntOrNull() ?: 1
                    } else {
                        val value = binding.countInput.text.toString().toIntOrNull()
                        if (value != null) {
                            adjustCount = ViewUtils2.maxInt(1, ViewUtils2.minInt(99999999, value))
                        }
                    }
                    // The field is rewritten with the committed value, so the shown text always
                    // matches adjustCount.
                    binding.countInput.setText(adjustCount.toString())
                } else {
                    binding.countInput.hint = ViewUtils2.maxInt(1, adjustCount).toString()
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Fades the first stroke of a chip's GradientStyle from its current color to endColor over
         * 200 ms, using BackgroundColorAnimator kind 0. The drawable is mutated first, per the
         * Drawable contract, so the recolor stays on this chip's background. The text change runs
         * for any non-null view, even without a GradientStyle background.
         */
        @JvmStatic
        fun animateTextViewBackground(
            stockpileView: StockpileSlideView,
            textView: TextView?,
            endColor: Int,
            newText: Int
        ) {
            if (textView != null) {
                val background = textView.background
                if (background != null && background is GradientStyle) {
                    background.mutate()
                    val drawableStroke = background.strokes[0]
                    val color = drawableStroke.color
                    val valueAnimator = ValueAnimator.ofFloat(0F, 1f)
                    valueAnimator.duration = 200L
                    valueAnimator.interpolator = AnimationInterpolators.standard
                    valueAnimator.addUpdateListener(
                        BackgroundColorAnimator(
                            background,
                            stockpileView,
                            color,
                            endColor
                        )
                    )
                    valueAnimator.start()
                }
                ViewUtils2.animateTextChange(textView, null, newText, 51)
            }
        }

    }

    override fun onSlideStarted() {
        MainScope().launch {

        }

    }

    /**
     * Ignores steps of 0 or less. If the action would take the count below zero, the step is
     * capped at the whole stock. For example, with stock 5, TAKEN_AWAY and a value of 6, newCount
     * is -1, so adjustCount becomes 5 and the field shows 5.
     */
    fun adjustBy(adjustValue: Int) {
        if (adjustValue <= 0) return
        val newCount = when (historyAction) {
            HistoryAction.ADDED_ITEM -> currentStockpileCount + adjustValue
            HistoryAction.OPENED_ITEM, HistoryAction.TAKEN_AWAY_ITEM, HistoryAction.USED_ITEM -> {
                currentStockpileCount - adjustValue
            }
            else -> {
                currentStockpileCount
            }
        }
        if (newCount < 0) {
            adjustCount = currentStockpileCount
            binding.countInput.setTextKeepState(currentStockpileCount.toString())
            return
        }
        // Assigning the same value still runs the setter to refresh the preview, and no animation
        // plays.
        if (adjustCount == adjustValue) {
            adjustCount = adjustValue
            return
        }
        // A decrease uses -42dp and an increase uses +42dp. This offset is passed to both
        // animation listeners.
        val translateY = if (adjustCount > adjustValue) ViewUtils2.dipToPx(
            context,
            -42f
        ) else ViewUtils2.dipToPx(
            context, 42f
        )
        // The count is set before the 100 ms animation starts, so the preview updates at once.
        adjustCount = adjustValue
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(StockpileSlideAnimListener(this@StockpileSlideView, translateY))
            addListener(CountAnimatorListener(this@StockpileSlideView, adjustValue, adjustValue, translateY))
            setDuration(100L)
        }.start()
    }


    override fun onShow() {
        super.onShow()
        // The keyboard is hidden each time the panel is shown.
        StatusBarUtils.hideKeyboard(activity, activity.window)
    }

    /**
     * Once the slide ends, the input is disabled and the content is padded at the bottom by the
     * panel's middle translation.
     */
    override fun onSlideEnded() {
        binding.countInput.isEnabled = false
        binding.contentLayout.updatePadding(
            bottom = slideMiddleTranslateY.toInt()
        )
    }


}
