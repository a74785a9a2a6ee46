package picker

import app.feedback.ImageItem
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import transition.PreviewTransitionHost

/** The picker's images (the camera tile, a blank path, is left out). */
internal val ImagePickerAdapter.images: List<ImageItem>
    get() = items.filterIsInstance<ImageItem>().filter { it.path.isNotBlank() }

/** The path the picker shows for an image: its cropped copy when there is one. */
internal val ImageItem.shownPath: String
    get() = croppedImagePath ?: path

/**
 * The host of a selector preview opened from the image picker: the preview pages through the
 * picker's images, and its select button adds the shown image to the selection (within the
 * picker's limit) or takes it out, as tapping the thumbnail's border does. [target] is the preview
 * whose select button follows the state.
 */
class PreviewActionListener(
    private val adapter: ImagePickerAdapter,
    private val preview: PreviewImagesFragment,
    private val target: PreviewImagesFragment,
) : PreviewTransitionHost() {

    /**
     * The preview is given the shown paths, so a cropped image pages as its cropped copy.
     */
    override fun getPaths(): List<String> = adapter.images.map { it.shownPath }

    /**
     * A path matches either the cropped copy or the original, because the preview may hand back
     * either one.
     */
    private fun itemOf(path: String?): ImageItem? =
        adapter.images.firstOrNull { it.shownPath == path || it.path == path }

    /** The preview moved to [tag]: its select button shows whether that image is selected. */
    override fun onTagChanged(tag: String?) {
        // An unknown path leaves the select button as it is.
        val item = itemOf(tag) ?: return
        target.isChecked = adapter.selectedItems.contains(item)
    }

    override fun onPreviewClicked(path: String, selected: Boolean) {
        val item = itemOf(path) ?: return
        val selection = adapter.selectedItems
        val index = selection.indexOf(item)
        // Only an image not yet selected is added, and only a selected one is removed. Any other
        // call just refreshes below.
        if (selected && index == -1) {
            // At the limit a toast names it and nothing changes; the return skips the button sync
            // below.
            if (selection.size >= adapter.selectionLimit) {
                ToastMessenger.getInstance().showText(
                    String.format(getLocalizedString(R.string.max_select_image_count_format), adapter.selectionLimit)
                )
                return
            }
            // The item is appended, so the selection keeps the order of picking.
            selection.add(item)
        } else if (!selected && index != -1) {
            selection.removeAt(index)
        }
        // Every row is rebound with the selection payload, not only the row of this image.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, adapter.selectionPayload)
        // The listener gets a copy, so later changes to the selection do not reach it.
        adapter.selectionListener?.invoke(ArrayList(selection))
        // The button follows the actual state, which matters when the add was refused or changed
        // nothing.
        target.isChecked = selection.contains(item)
        // When the two previews differ, both show the same state.
        if (preview !== target) preview.isChecked = target.isChecked
    }
}

/**
 * Run once the preview is shown: kind 1 names its select button and sets it from whether the image at
 * [index] is selected in the picker.
 */
class PreviewReadyAction(
    private val adapter: ImagePickerAdapter,
    private val index: Int,
    private val preview: PreviewImagesFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Here the select button adds or takes out the picker's image (in a form's preview it removes the photo).
        preview.binding.nextImage.contentDescription = getLocalizedString(R.string.preview_select)
        // The index counts among the images without the camera tile. An index out of range leaves
        // the button as it is.
        val item = adapter.images.getOrNull(index) ?: return
        preview.isChecked = adapter.selectedItems.contains(item)
    }
}
