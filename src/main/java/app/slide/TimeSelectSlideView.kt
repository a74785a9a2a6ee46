package app.slide

import android.view.LayoutInflater
import app.collections.ViewActionHandler
import app.slide2.SlidePanel
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.NotificationTimeSelectSlideViewBinding
import com.telbevo.remember.ui.base.BaseActivity

/**
 * Reminder time picker: an hour wheel (0-23) and a minute wheel in steps of ten. The confirm text
 * (ViewActionHandler 26) closes the sheet and passes (hour, minute) to the listener when they
 * differ from the initial values.
 */
class TimeSelectSlideView(
    context: BaseActivity<*>,
    initialHour: Int,
    initialMinute: Int,
    listener: (Int, Int) -> Any?,
) : SlidePanel<NotificationTimeSelectSlideViewBinding>(context, ViewUtils2.dpToPx(context, 560f), 244) {
    @JvmField
    val initHour = initialHour

    @JvmField
    val initMinute = initialMinute

    @JvmField
    val onTimeChangedCallback = listener

    override fun getViewBinding(): NotificationTimeSelectSlideViewBinding {
        return NotificationTimeSelectSlideViewBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun setupViews() {
        super.setupViews()
        // Item i is i with two digits, so position equals hour: 7 shows "07".
        binding.loopView1.setItems((0..23).map { String.format("%02d", it) })
        // initHour must be 0-23 to be a valid position.
        binding.loopView1.setInitPosition(initHour)
        // Six items, 00 to 50; position i stands for minute i*10.
        binding.loopView2.setItems((0..5).map { String.format("%02d", it * 10) })
        // Integer division picks the step at or below: 37 starts at position 3, shown as 30.
        binding.loopView2.setInitPosition(initMinute / 10)
        binding.textView.text = getLocalizedString(R.string.button_confirm)
        // Debounced, so a quick double tap does not confirm twice.
        ViewUtils3.setDebouncedClickListener(binding.textView, ViewActionHandler(this, 26))
    }
}
