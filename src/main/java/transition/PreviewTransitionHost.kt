package transition

import app.ui.handlers.TransitionDstViewInfo

/**
 * The screen that opened PreviewImagesFragment: it gives the paths to page through, the view each
 * path returns to when the preview closes, and it follows the preview's page, select and edit steps.
 *
 * The hosts name these steps in several ways; each name below hands on to the next one, so a host
 * overrides whichever one it names.
 */
abstract class PreviewTransitionHost {
    /** The paths the preview pages through (null: only the path it was opened with). */
    open fun getPaths(): List<String>? = getItems()?.mapNotNull { it?.toString() }
    /**
     * Items become their toString text, and null items are dropped.
     */
    open fun getItems(): List<*>? = getImagePaths()
    open fun getImagePaths(): List<String>? = getImageNames()?.filterNotNull()
    /**
     * When nothing in the chain is overridden, null ends it and the preview shows only its opening
     * path. An override is reached only if no name before it is overridden.
     */
    open fun getImageNames(): MutableList<String?>? = null

    /** Where the image of [path] sits on screen, for the closing transition; null: no transition. */
    open fun getDstViewInfo(path: String?): TransitionDstViewInfo? = getTransitionInfo(path)
    open fun getTransitionInfo(path: String?): TransitionDstViewInfo? = findImageTransition(path)
    open fun findImageTransition(path: String?): TransitionDstViewInfo? = findViewInfo(path)
    open fun findViewInfo(tag: String?): TransitionDstViewInfo? = getClipInfo(tag)
    open fun getClipInfo(path: String?): TransitionDstViewInfo? = getImageBounds(path)
    open fun getImageBounds(path: String?): TransitionDstViewInfo? = getSharedElementInfo(path)
    /**
     * When nothing in the chain is overridden, null ends it and there is no closing transition.
     */
    open fun getSharedElementInfo(name: String?): TransitionDstViewInfo? = null

    /** The preview shows [path] now: the host scrolls its own list to it. */
    open fun selectPath(path: String) = scrollToImage(path)
    open fun scrollToImage(path: String?) = scrollToItem(path)
    /**
     * A null path stops here, so scrollToPath and onTagChanged only ever get a path.
     */
    open fun scrollToItem(path: String?) {
        if (path != null) scrollToPath(path)
    }
    open fun scrollToPath(path: String) = onTagChanged(path)
    open fun onTagChanged(tag: String?) {}

    /** The preview's select (or, for a plain preview, delete) button on [path]. */
    open fun onPreviewClicked(path: String, selected: Boolean) = setSelected(path, selected)
    open fun setSelected(path: String, newSelected: Boolean) = onImageSelected(path, newSelected)
    /**
     * The flag passed along is the selected flag from onPreviewClicked, whatever its name is
     * further down.
     */
    open fun onImageSelected(path: String?, isEdited: Boolean) = removeImage(path, isEdited)
    /**
     * By default the click does nothing.
     */
    open fun removeImage(imagePath: String?, isCurrent: Boolean) {}

    /** The image at [oldPath] was edited and saved as [newPath]. */
    open fun onPathChanged(oldPath: String, newPath: String) = updatePath(oldPath, newPath)
    /**
     * By default the new path is ignored.
     */
    open fun updatePath(oldPath: String, newPath: String) {}
}
