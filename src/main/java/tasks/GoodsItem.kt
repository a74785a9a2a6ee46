package tasks

import app.ui.handlers.Callbacks
import com.telbevo.remember.ui.fragment.PreviewImagesFragment

/**
 * A selector step that PreviewImagesFragment holds back until its pager is set up (afterwards it
 * runs at once). The (callback, fragment) form runs [callback] with the fragment; kind 7 shows
 * [title] (the selection count) in the preview's title (pageText).
 */
class GoodsItem private constructor(
    private val kind: Int,
    private val fragment: PreviewImagesFragment,
    private val callback: Callbacks?,
    private val title: String?
) : Runnable {

    /**
     * This form runs with kind 0, so run invokes the callback.
     */
    constructor(callback: Callbacks, fragment: PreviewImagesFragment) : this(0, fragment, callback, null)

    /** [flag] is false at the only call and changes nothing. */
    constructor(kind: Int, fragment: PreviewImagesFragment, title: String, @Suppress("UNUSED_PARAMETER") flag: Boolean) :
        this(kind, fragment, null, title)

    override fun run() {
        when (kind) {
            // Only kind 7 sets the title. In the other form the callback is null, so other kinds
            // then do nothing.
            7 -> fragment.binding.pageText.text = title
            else -> callback?.invoke(fragment)
        }
    }
}
