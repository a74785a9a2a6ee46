package app.ui.handlers

import android.view.View
import com.telbevo.remember.databinding.NotifyItemBinding
import com.telbevo.remember.net.data.NotificationBean

/**
 * Kind 1: once a reminder row's switch has its first layout, shows the template's enabled state
 * on it and stops listening.
 */
class WidgetOnLayoutChangeListener(
    private val kind: Int,
    private val binding: NotifyItemBinding,
    private val bean: NotificationBean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        binding.switchView.setCheckedAnimated(bean.enable)
    }
}
