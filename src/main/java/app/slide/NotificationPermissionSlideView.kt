/*
 * Builds a slide panel whose layout is inflated with no parent. setupViews then styles it: the
 * inner view gets a rounded background and the text view gets a pressed-state ripple plus a
 * debounced click routed to ViewActionHandler with code 25.
 */
package app.slide

import app.color.ColorUtils
import android.view.LayoutInflater
import app.collections.ViewActionHandler
import app.slide2.SlidePanel
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.databinding.NotificationPermissionSlideviewBinding
import com.telbevo.remember.ui.base.BaseActivity

class NotificationPermissionSlideView(
    val activity: BaseActivity<*>,
) : SlidePanel<NotificationPermissionSlideviewBinding>(activity, ViewUtils2.dpToPx(activity, 255f), 244) {

    override fun getViewBinding(): NotificationPermissionSlideviewBinding {
        return NotificationPermissionSlideviewBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
        )
    }

    override fun setupViews() {
        // The base setup runs first, so the binding cast below sees views that SlidePanel has
        // already prepared.
        super.setupViews()
        val binding = binding as NotificationPermissionSlideviewBinding
        binding.view.background = ViewUtils3.createRoundedDrawable(
            -526345,
            ViewUtils2.dipToPx(context, 1f),
        )

        ViewUtils3.applyRippleBackground(
            binding.textView,
            -8492844,
            ColorUtils.darken(-8492844),
            ViewUtils2.dpToPx(context, 4f),
        )
        ViewUtils3.setDebouncedClickListener(binding.textView, ViewActionHandler(this, 25))
    }
}
