/*
 * After an image is saved to a file, the preview pager's current page is pointed at the file's
 * absolute path and redrawn, and the fragment's transitionHost, if set, is told the new path for
 * key.
 */
package app.ui.handlers

import com.telbevo.remember.ui.adapter.PreviewImagesAdapter
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import java.io.File

suspend fun saveImage(fragment: PreviewImagesFragment, file: File, key: String) {
    val filePath = file.absolutePath
    val binding = fragment.binding
    // With as?, a missing or differently typed adapter skips the page update, while the transition
    // host is still notified.
    val adapter = binding.imagePager.adapter as? PreviewImagesAdapter
    if (adapter != null) {
        val position = binding.imagePager.currentItem
        adapter.paths[position] = filePath
        adapter.notifyItemChanged(position)
    }
    fragment.transitionHost?.onPathChanged(key, file.absolutePath)
}

/** The preview pages' image paths (the adapter's items). */
private val PreviewImagesAdapter.paths: MutableList<Any?>
    get() = items
