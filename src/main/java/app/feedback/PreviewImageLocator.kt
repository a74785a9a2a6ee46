/*
 * Keeps an image picker grid in step with a preview screen. The preview can ask where a thumbnail
 * is on screen so it can animate from it, report a crop that replaces an image's path, and turn
 * selection on or off. Each callback finds the item by checking the given path against each item's
 * name or path. It then updates the adapter items, the selected list, the fragment's queued
 * callback and title, and the adapter listener.
 */
package app.feedback

import app.collections.ListUtils
import app.image2.StringUtils
import app.ui.handlers.PreviewType
import app.ui.handlers.TransitionDstViewInfo
import app.util2.getLocalizedString
import app.viewer.PathCallback
import app.toast.ToastMessenger as Toaster
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

class PreviewImageLocator(
    val adapter: ImagePickerAdapter,
    val previewFragment: PreviewImagesFragment,
    val pickerFragment: PreviewImagesFragment)
    : PathCallback() {

    /**
     * Returns null when the path is null, no item matches, there is no layout manager, the manager
     * is not a GridLayoutManager, or the matched row has no view or ImageView. An item that is not
     * laid out on screen also gives null.
     */
    override fun getTransitionInfo(path: String?): TransitionDstViewInfo? {
        if (path == null) {
            return null
        } else {
            val position = adapter.items.indexOfFirst {
                ((it as ImageItem).name == path)
                        || StringUtils.contains(it.path, path, false)
            }
            if (position != -1) {
                var srcConfig: TransitionDstViewInfo? = null
                val recyclerView = adapter.recyclerView
                val manager = recyclerView?.layoutManager
                if (manager == null) {
                    return null
                } else if (manager is GridLayoutManager) {
                    val view = manager.findViewByPosition(position)
                    val image = view?.findViewById<ImageView>(R.id.image)
                    if (image == null) {
                        return null
                    } else {
                        val screenLocation = IntArray(2)
                        image.getLocationOnScreen(screenLocation)
                        srcConfig = TransitionDstViewInfo(
                            drawable = image.drawable,
                            location = screenLocation,
                            size = intArrayOf(image.width, image.height),
                            scaleType = image.scaleType,
                            radii = FloatArray(8)
                        )
                    }
                }
                return srcConfig
            } else {
                return null
            }
        }
    }

    /**
     * Here the name match ignores case. The matched item gets the new cropped path, is rebound and
     * is written back to the same slot.
     */
    override fun updatePath(oldPath: String, newPath: String) {
        val position = adapter.items.indexOfFirst {
            ((it as ImageItem).name.equals(oldPath, true))
                    || StringUtils.contains(it.path, oldPath, true)
        }
        if (position != -1) {
            (adapter.items[position] as ImageItem).apply {
                croppedImagePath = newPath
                adapter.notifyItemChanged(position)
                adapter.items[position] = this
            }
        }
    }

    override fun setSelected(path: String, newSelected: Boolean) {
        val indexInAll = adapter.items.indexOfFirst {
            ((it as ImageItem).name.equals(path, true))
                    || StringUtils.contains(it.path, path, true)
        }
        val selectedList = adapter.selectedItems
        // Selecting past the limit only shows the toast and returns, so nothing else changes. For
        // example, with maxCount 9 and nine items selected, the message is formatted with 9.
        if(newSelected) {
            if(selectedList.size >= adapter.maxCount) {
                Toaster.getInstance().showText(getLocalizedString(R.string.ImagePicker_AlertMessageWillExceedMaxCount).format(adapter.maxCount))
                return
            }else{
                (ListUtils.getOrNull(indexInAll, adapter.items) as ImageItem?)?.let { selectedList.add(it) }
            }
        }
        // This lookup runs after any add, so a newly selected item is found and its index goes to
        // ScanResultListener. On deselect, the item is removed only if it is in the list.
        val indexInSelected = selectedList.indexOfFirst {
            (it.name.equals(path, true))
                    || StringUtils.contains(it.path, path, true)
        }
        previewFragment.apply {
            if(indexInSelected != -1) {
                if (newSelected) {
                    queueSelectorCallback(ScanResultListener(adapter, indexInSelected, pickerFragment, 0))
                }else{
                    queueSelectorCallback(DeselectCallback.INSTANCE)
                    selectedList.removeAt(indexInSelected)
                }
            }
            // Unless the limit was hit, this step runs even when no item matched the path.
            queueSelectorPath(getLocalizedString(R.string.ImagePicker_Title).format(selectedList.size))
            if(indexInAll != -1){
                adapter.notifyItemChanged(indexInAll, adapter.selectionPayload)
            }
            if(previewType == PreviewType.SELECTOR){
                exitAnimating = newSelected
            }
            adapter.listener?.invoke(ListUtils.copy(selectedList))
        }
    }
}
