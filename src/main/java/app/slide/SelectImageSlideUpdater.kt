/*
 * Coroutine step that refreshes a SelectImageSlideView's thumbnail list from one key of its
 * selectedImages map. invoke copies the step through create with the given continuation and runs
 * invokeSuspend synchronously. invokeSuspend toggles the gallery button, reuses or attaches an
 * ImagePickerAdapter, and loads the files stored under the key. When the key is null and a camera
 * is attached, it prepends a placeholder; when no files exist and permission is missing, it
 * appends a marker. It calls onComplete last.
 */
package app.slide

import app.feedback.ImageItem
import app.util2.ViewUtils2
import app.util2.getLocalizedString
import com.telbevo.remember.databinding.SelectImageSlideViewBinding
import com.telbevo.remember.ui.adapter.ImagePickerAdapter
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import java.io.File
import kotlin.coroutines.Continuation

class SelectImageSlideUpdater(
    val owner: SelectImageSlideView,
    val key: String?,
    val onComplete: ObjectFactory,
    completion: Continuation<*>?,
) : BaseCoroutineScope(2, completion), ResultListener {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return SelectImageSlideUpdater(owner, key, onComplete, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val updater = create(scope, completion as Continuation<*>?) as SelectImageSlideUpdater
        updater.invokeSuspend(Unit)
        return Unit
    }

    /**
     * 将存储在内部缓冲中的图片路径集合填充到缩略图列表中。
     */
    override fun invokeSuspend(result: Any?): Any? {
        val binding = owner.binding as SelectImageSlideViewBinding
        val selectedImages = owner.selectedImages
        // The gallery button shows only when the map holds more than one key; this counts keys,
        // not files.
        ViewUtils2.setFadeVisible(
            binding.galleryButton,
            selectedImages.size > 1,
            0L
        )
        // A folder keeps the name its choice set as the title (ImageListListener 7); all photos read "All photos".
        if (key == null) binding.titleText.text = 2131820596.getLocalizedString()
        var adapter = binding.thumbList.adapter as? ImagePickerAdapter
        // A new adapter is created only when the list has none. It is attached and given its
        // selection listener just once, so later refreshes keep that same listener.
        if (adapter == null) {
            adapter = ImagePickerAdapter(owner.activity, owner.maxSelectImageSize)
        }
        if (binding.thumbList.adapter == null) {
            binding.thumbList.adapter = adapter
            adapter.selectionListener = ImageListListener(owner, 13)
        }
        // A key missing from the map yields an empty list, so only the placeholder items remain.
        val selectedList = selectedImages.getOrDefault(key, ArrayList<File>())
        val items = selectedList.map { file ->
            ImageItem(file.absolutePath)
        }

        val displayItems = ArrayList<ImageItem>()
        if (key == null && owner.attachCamera) {
            // The empty-path item reserves a slot ahead of the files.
            displayItems.add(ImageItem(""))
        }
        displayItems.addAll(items)

        // selCount excludes that slot. For example, a null key with the camera on and two files
        // gives 3 items but a selCount of 2.
        val selCount = displayItems.size - if (key == null && owner.attachCamera) 1 else 0
        if (selCount == 0 && !SelectImageSlideView.isPermissionGranted(owner)) {
            adapter.setItems(displayItems)
            // The "permission deny" marker is appended after the real items, so it sits last.
            adapter.addItems(ImageItem("permission deny"))
        } else {
            adapter.setItems(displayItems)
        }
        // onComplete runs only after the adapter holds the new items.
        onComplete.invoke()
        return Unit
    }
}
