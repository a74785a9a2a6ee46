/*
 * Lets the user edit the opened and used counts of one record in a slide-up panel that also shows
 * the opened date. The two live counts are held in currentOpenedCount and currentUsedCount, and
 * every change passes through setCurrOpenedCount or setCurrUsedCount, which retint the plus and
 * minus buttons. Changes come from button clicks (each animated first by animateCountChange), from
 * typed text clamped when a field loses focus, and from press-and-hold, where onLongPressTouch
 * schedules a TextInputPollingTask on the main-thread handler. Keyboard events shift the panel up
 * by the keyboard's height and drop it back when the keyboard hides.
 */
package app.slide

import app.image2.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import callbacks.Callback
import anim.ViewAnimUpdateListener
import app.slide2.SlidePanel
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.bumptech.glide.liiilil
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ModifyOpenRecordSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity
import app.color.ColorUtils
import events.KeyboardEvent
import app.coroutines.CoroutineLauncher
import app.image2.StringUtils as Utils
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.greenrobot.eventbus.ThreadMode

/**
 * limitCount caps the opened count, openedCount and usedCount seed the live counts, and the panel
 * height passed to SlidePanel is 353 dp converted to pixels.
 */
class ModifyOpenRecordDialog(val activity: BaseActivity<*>, val goodsId: Long, val itemId: Long, val recordId: Long, val openedCount: Int, val usedCount: Int, val openedDateTime: Long, val limitCount: Int): SlidePanel<ModifyOpenRecordSlideViewBinding>(activity, ViewUtils2.dpToPx(activity, 353f), 244) {

    @JvmField
    var currentOpenedCount = openedCount

    /**
     * setCurrOpenedCount lowers this whenever it would exceed the opened count.
     */
    var currentUsedCount = usedCount

    /**
     * While this is non-null, an ACTION_DOWN in onLongPressTouch schedules no new polling task. It
     * is set back to null only on release or cancel after a handled long press.
     */
    var longClickThread: Thread? = null

    override fun getViewBinding(): ModifyOpenRecordSlideViewBinding {
        // Inflated with no parent and attachToRoot false, so the view is not attached here.
        val inflate = LayoutInflater.from(context).inflate(R.layout.modify_open_record_slide_view, null, false)
        return ModifyOpenRecordSlideViewBinding.bind(inflate)
    }

    /**
     * Stores the count, tints the minus button once count is 1 or less and the plus button once it
     * reaches limitCount (a null tint clears it), then keeps the used count within the opened
     * count. Example: opened 5, used 5, minus pressed, so count is 4; used animates 5→4 and
     * becomes 4.
     */
    fun setCurrOpenedCount(count: Int) {
        currentOpenedCount = count
        //update plus & minus buttons
        if (count <= 1) {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView1, 0xFFDADADA.toInt())
        } else {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView1, null)
        }
        if (currentOpenedCount >= limitCount) {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView2, 0xFFDADADA.toInt())
        } else {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView2, null)
        }
        //check countUsed
        if (currentUsedCount > currentOpenedCount) {
            animateCountChange(binding.updateOpenRecordSlideViewEditText2, binding.updateOpenRecordSlideViewTextView2, currentUsedCount, currentOpenedCount)
            setCurrUsedCount(currentOpenedCount)
        } else {
            // Re-applying the unchanged used count refreshes the used plus button, whose state
            // depends on the opened count just set.
            setCurrUsedCount(currentUsedCount)
        }
    }

    /**
     * The minus button is tinted at 0. The plus button stays untinted only while used is below
     * both limitCount and the opened count. Example: limit 10, opened 3, used 3 gives a tinted
     * plus.
     */
    fun setCurrUsedCount(count: Int) {
        currentUsedCount = count
        //update plus & minus buttons
        if (count == 0) {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView3, 0xFFDADADA.toInt())
        } else {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView3, null)
        }
        if (currentUsedCount < limitCount && currentUsedCount < currentOpenedCount) {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView4, null)
        } else {
            ViewUtils3.setImageTint(binding.updateOpenRecordSlideViewImageView4, 0xFFDADADA.toInt())
        }
    }

    override fun setupViews() {
        // Runs first so the base panel is set up before the binding's views are styled and wired.
        super.setupViews()
        binding.updateOpenRecordSlideViewView.setBackground(ViewUtils3.createRoundedDrawable(0xFFF7F7F7.toInt(), ViewUtils2.dipToPx(context, 1f).toFloat()))
        binding.updateOpenRecordSlideViewLayout2.setBackground(ViewUtils3.createRoundedDrawable(0xFFFAFAFA.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        binding.updateOpenRecordSlideViewLayout3.setBackground(ViewUtils3.createRoundedDrawable(0xFFFAFAFA.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        binding.updateOpenRecordSlideViewEditText3.setBackground(ViewUtils3.createRoundedDrawable(0xFFFAFAFA.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        binding.updateOpenRecordSlideViewImageView1.setBackground(ViewUtils3.createRoundedDrawable(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        binding.updateOpenRecordSlideViewImageView3.setBackground(ViewUtils3.createRoundedDrawable(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        binding.updateOpenRecordSlideViewImageView2.setBackground(ViewUtils3.createRoundedDrawable(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        binding.updateOpenRecordSlideViewImageView4.setBackground(ViewUtils3.createRoundedDrawable(0xFFFFFFFF.toInt(), ViewUtils2.dipToPx(context, 4f).toFloat()))
        // The pressed colour of each ripple is the base colour darkened by ColorUtils.
        ViewUtils3.applyRippleBackground(binding.updateOpenRecordSlideViewTextView3, 0xFFF1F1F1.toInt(), ColorUtils.darken(0xFFF1F1F1.toInt()), ViewUtils2.dpToPx(context, 4f))
        ViewUtils3.applyRippleBackground(binding.textView1, 0xFF7E68D4.toInt(), ColorUtils.darken(0xFF7E68D4.toInt()), ViewUtils2.dpToPx(context, 4f))

        // Both views get the same handler class, told apart only by the type number passed.
        ViewUtils3.setDebouncedClickListener(binding.textView1, ModifyOpenRecordHandler(this, 4))
        ViewUtils3.setDebouncedClickListener(binding.updateOpenRecordSlideViewTextView3, ModifyOpenRecordHandler(this, 5))

        // openedDateTime is formatted through liiilil.ll111ii with the pattern "yyyy.MM.dd".
        binding.updateOpenRecordSlideViewEditText3.setText(liiilil.ll111ii(openedDateTime, "yyyy.MM.dd"))
        binding.updateOpenRecordSlideViewEditText1.setText(currentOpenedCount.toString())
        binding.updateOpenRecordSlideViewEditText2.setText(currentUsedCount.toString())
        binding.updateOpenRecordSlideViewEditText3.setMaxLines(1)

        binding.updateOpenRecordSlideViewEditText3.setOnFocusChangeListener(ModifyOpenRecordFocusListener(this, type = 0))

        // The watchers are added after the initial setText calls, so those first values never
        // reach them.
        binding.updateOpenRecordSlideViewEditText1.addTextChangedListener(ModifyRecordTextWatcher(this, 0))
        binding.updateOpenRecordSlideViewEditText2.addTextChangedListener(ModifyRecordTextWatcher(this, 1))

        // When an edited count loses focus, restore it if it is not a number, otherwise keep it in range
        binding.updateOpenRecordSlideViewEditText1.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val value = Utils.toIntOrNull(binding.updateOpenRecordSlideViewEditText1.text.toString())
                if (value == null) {
                    binding.updateOpenRecordSlideViewEditText1.setText(currentOpenedCount.toString())
                } else {
                    // Example with limitCount 10: typed 0 becomes 1 and typed 99 becomes 10.
                    // setTextKeepState keeps the cursor state, and setCurrOpenedCount may then
                    // pull the used count down.
                    val count = ViewUtils2.minInt(ViewUtils2.maxInt(1, value), limitCount)
                    binding.updateOpenRecordSlideViewEditText1.setTextKeepState(count.toString())
                    setCurrOpenedCount(count)
                }
            }
        }
        binding.updateOpenRecordSlideViewEditText2.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val value = Utils.toIntOrNull(binding.updateOpenRecordSlideViewEditText2.text.toString())
                if (value == null) {
                    binding.updateOpenRecordSlideViewEditText2.setText(currentUsedCount.toString())
                } else {
                    // The upper bound here is the opened count, not limitCount. Example: opened 3,
                    // typed 7 becomes 3, and typed -2 becomes 0.
                    val count = ViewUtils2.minInt(ViewUtils2.maxInt(0, value), currentOpenedCount)
                    binding.updateOpenRecordSlideViewEditText2.setTextKeepState(count.toString())
                    setCurrUsedCount(count)
                }
            }
        }

        binding.updateOpenRecordSlideViewImageView1.setOnClickListener {
            if (currentOpenedCount > 1) {
                // The animation gets the old and new values explicitly, so it starts before the
                // state changes.
                animateCountChange(binding.updateOpenRecordSlideViewEditText1, binding.updateOpenRecordSlideViewTextView1, currentOpenedCount, currentOpenedCount - 1)
                setCurrOpenedCount(currentOpenedCount - 1)
            }
        }
        binding.updateOpenRecordSlideViewImageView2.setOnClickListener {
            if (currentOpenedCount < limitCount) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText1, binding.updateOpenRecordSlideViewTextView1, currentOpenedCount, currentOpenedCount + 1)
                setCurrOpenedCount(currentOpenedCount + 1)
            }
        }

        // The opened minus and plus buttons get types 2 and 3; the used buttons below get 0 and 1.
        binding.updateOpenRecordSlideViewImageView1.setOnTouchListener(ModifyRecordTouchListener(this, 2))
        binding.updateOpenRecordSlideViewImageView2.setOnTouchListener(ModifyRecordTouchListener(this, 3))

        binding.updateOpenRecordSlideViewImageView3.setOnClickListener {
            // Requiring at least 1 keeps the used count from going below 0.
            if (currentUsedCount >= 1) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText2, binding.updateOpenRecordSlideViewTextView2, currentUsedCount, currentUsedCount - 1)
                setCurrUsedCount(currentUsedCount - 1)
            }
        }
        binding.updateOpenRecordSlideViewImageView4.setOnClickListener {
            // Only the opened count guards this step; limitCount affects just the tint in
            // setCurrUsedCount.
            if (currentUsedCount < currentOpenedCount) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText2, binding.updateOpenRecordSlideViewTextView2, currentUsedCount, currentUsedCount + 1)
                setCurrUsedCount(currentUsedCount + 1)
            }
        }

        binding.updateOpenRecordSlideViewImageView3.setOnTouchListener(ModifyRecordTouchListener(this, 0))
        binding.updateOpenRecordSlideViewImageView4.setOnTouchListener(ModifyRecordTouchListener(this, 1))

        // Applies the button tints for the starting values. The opened count goes first because
        // the used plus button's state reads currentOpenedCount.
        setCurrOpenedCount(openedCount)
        setCurrUsedCount(usedCount)
    }

    override fun onSlideStarted() {
        // The block builds a DelayedButtonEnabler on this dialog and calls enableButtons; the null
        // and 3 arguments are passed to CoroutineLauncher as given.
        CoroutineLauncher.launch(CoroutineLauncher.scope(), null, { DelayedButtonEnabler(this@ModifyOpenRecordDialog).enableButtons() }, 3)
    }

    override fun hideKeyboard() {
        // After the base behaviour, the keyboard is also hidden through the activity and its
        // window.
        super.hideKeyboard()
        StatusBarUtils.hideKeyboard(activity, activity.getWindow())
    }

    /**
     * Set to true once a press-and-hold has been taken over, so the release clears the long-press
     * state instead of performing a click.
     */
    var longClickHandled = false
    /**
     * Restored to 400 on every release or cancel, so each new hold starts from this value.
     */
    var longClickDelay = 400L

    fun animateCountChange(view: EditText, view2: TextView, from: Int, to: Int) {
        // The sign gives the slide direction: 3→2 uses -34 dp and 2→3 uses +34 dp.
        val direction = if (from > to) { ViewUtils2.dipToPx(context, -34f) } else ViewUtils2.dipToPx(context, 34f)
        // Runs from 1 to 0 over 100 ms. The update listener moves the views by the offset, and
        // CounterAnimationListener receives the target value.
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(ViewAnimUpdateListener(view2, direction, view, type = 1))
            addListener(CounterAnimationListener(view, to, view2, this@ModifyOpenRecordDialog, view, view2, to, direction))
            duration = 100L
        }.start()
    }

    /**
     * The opened count's field lost or got focus (ModifyOpenRecordFocusListener type 1): on losing
     * it, text that is not a number puts the last count back, any other is clamped into
     * 1..limitCount, as the field's own focus listener does.
     */
    fun onOpenedFocusChanged(hasFocus: Boolean) {
        if (hasFocus) return
        val value = Utils.toIntOrNull(binding.updateOpenRecordSlideViewEditText1.text.toString())
        if (value == null) {
            binding.updateOpenRecordSlideViewEditText1.setText(currentOpenedCount.toString())
        } else {
            val count = ViewUtils2.minInt(ViewUtils2.maxInt(1, value), limitCount)
            binding.updateOpenRecordSlideViewEditText1.setTextKeepState(count.toString())
            setCurrOpenedCount(count)
        }
    }

    /** The same for the used count (type 2), clamped into 0..currentOpenedCount. */
    fun onUsedFocusChanged(hasFocus: Boolean) {
        if (hasFocus) return
        val value = Utils.toIntOrNull(binding.updateOpenRecordSlideViewEditText2.text.toString())
        if (value == null) {
            binding.updateOpenRecordSlideViewEditText2.setText(currentUsedCount.toString())
        } else {
            val count = ViewUtils2.minInt(ViewUtils2.maxInt(0, value), currentOpenedCount)
            binding.updateOpenRecordSlideViewEditText2.setTextKeepState(count.toString())
            setCurrUsedCount(count)
        }
    }

    /**
     * EventBus delivers this on the main thread. The type is matched by its enum ordinal, so it
     * depends on KeyboardEvent's constant order; any other ordinal is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun keyboardListener(event: KeyboardEvent) {
        when (event.type.ordinal) {
            // keyboard shown
            2 -> {
                // Lifts the whole panel by the keyboard height so the fields stay above it.
                binding.root.setTranslationY(-event.height.toFloat())
            }
            // keyboard hidden
            1 -> {
                if (!event.handled) {
                    binding.root.setTranslationY(0f)
                    // Clearing focus makes a focused count field run its focus-loss clamp.
                    activity.currentFocus?.clearFocus()
                }
            }
        }
    }

    /**
     * Handles a hold on a count button. Down schedules the polling task after 200 ms, unless a
     * long-press thread is already set. Up and cancel both drop that task and restore the delay.
     */
    fun onLongPressTouch(view: View, view2: EditText, view3: TextView, listener: Callback, type: Int, event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && longClickThread == null) {
            // removeMessages(0) also drops pending posted Runnables, since Handler queues them
            // with what 0.
            handler.removeMessages(0)
            handler.postDelayed(TextInputPollingTask(this, listener, type, view2, view3, 0), 200L)
        } else if (event.actionMasked == MotionEvent.ACTION_UP) {
            handler.removeMessages(0)
            longClickDelay = 400L
            if (longClickHandled) {
                longClickThread = null
                longClickHandled = false
            } else {
                // A release before any long press was handled counts as a plain tap and runs the
                // button's click listener.
                view.performClick()
            }
        } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            handler.removeMessages(0)
            longClickDelay = 400L
            // Unlike release, a cancelled touch never performs a click.
            if (longClickHandled) {
                longClickThread = null
                longClickHandled = false
            }
        }
    }

    override fun onSlideEnded() {
        // All three text fields are disabled once the slide ends, so none can be edited after
        // that.
        binding.updateOpenRecordSlideViewEditText1.isEnabled = false
        binding.updateOpenRecordSlideViewEditText2.isEnabled = false
        binding.updateOpenRecordSlideViewEditText3.isEnabled = false
        // Only the bottom padding changes, set to slideMiddleTranslateY from SlidePanel. The other
        // three sides keep their current padding.
        binding.updateOpenRecordSlideViewLayout1.setPadding(binding.updateOpenRecordSlideViewLayout1.paddingLeft, binding.updateOpenRecordSlideViewLayout1.paddingTop, binding.updateOpenRecordSlideViewLayout1.paddingRight, slideMiddleTranslateY.toInt())
    }

    /**
     * This handler is bound to the main looper and used by onLongPressTouch to post and remove the
     * polling tasks.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    init {
        // The evaluator is created but not kept
        ArgbEvaluator()
    }

    /**
     * One step of a count, as the dialog's plus and minus buttons take it (ButtonClickListener):
     * the same guards as the buttons, so a step past a limit changes nothing.
     */
    companion object {
        @JvmStatic
        fun increaseUsed(dialog: ModifyOpenRecordDialog) = with(dialog) {
            if (currentUsedCount < currentOpenedCount) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText2, binding.updateOpenRecordSlideViewTextView2, currentUsedCount, currentUsedCount + 1)
                setCurrUsedCount(currentUsedCount + 1)
            }
        }

        @JvmStatic
        fun decreaseUsed(dialog: ModifyOpenRecordDialog) = with(dialog) {
            if (currentUsedCount >= 1) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText2, binding.updateOpenRecordSlideViewTextView2, currentUsedCount, currentUsedCount - 1)
                setCurrUsedCount(currentUsedCount - 1)
            }
        }

        @JvmStatic
        fun increaseOpened(dialog: ModifyOpenRecordDialog) = with(dialog) {
            if (currentOpenedCount < limitCount) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText1, binding.updateOpenRecordSlideViewTextView1, currentOpenedCount, currentOpenedCount + 1)
                setCurrOpenedCount(currentOpenedCount + 1)
            }
        }

        @JvmStatic
        fun decreaseOpened(dialog: ModifyOpenRecordDialog) = with(dialog) {
            if (currentOpenedCount > 1) {
                animateCountChange(binding.updateOpenRecordSlideViewEditText1, binding.updateOpenRecordSlideViewTextView1, currentOpenedCount, currentOpenedCount - 1)
                setCurrOpenedCount(currentOpenedCount - 1)
            }
        }
    }
}
