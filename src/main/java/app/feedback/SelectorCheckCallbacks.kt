package app.feedback

import app.ui.handlers.Callbacks
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

/**
 * Run by the picker's preview (selector mode) with itself once the image on show was selected:
 * its select button (nextImage, which toggles the selection) shows the checked icon. index is the
 * image's place in adapter's selection order, pickerFragment the preview it was chosen in.
 */
class ScanResultListener(
    val adapter: ImagePickerAdapter,
    val index: Int,
    val pickerFragment: PreviewImagesFragment,
    val kind: Int
) : Callbacks {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a PreviewImagesFragment, or this throws ClassCastException.
        val fragment = p1 as PreviewImagesFragment
        fragment.binding.nextImage.setImageResource(R.drawable.icon_check_selected)
        // Returns Unit, as the one-argument function type expects a value.
        return Unit
    }
}

/** The opposite step: the image on show was deselected, so the select button shows unchecked. */
class DeselectCallback private constructor() : Callbacks {
    override fun invoke(p1: Any?): Any? {
        val fragment = p1 as PreviewImagesFragment
        fragment.binding.nextImage.setImageResource(R.drawable.icon_check_unselected)
        return Unit
    }

    companion object {
        /**
         * One shared instance: the constructor is private and the callback holds no state.
         */
        @JvmField
        val INSTANCE = DeselectCallback()
    }
}

/** The picker's names on the preview's side: its pick limit and its selection listener. */
internal val ImagePickerAdapter.maxCount: Int
    get() = selectionLimit

/**
 * Nullable: the picker may have no selection listener.
 */
internal val ImagePickerAdapter.listener: app.slide.ImageListListener?
    get() = selectionListener

internal val PreviewImagesFragment.previewType: app.ui.handlers.PreviewType
    get() = getPreviewType()
