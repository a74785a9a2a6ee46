package common

/**
 * A permission request for picking images, told in the picker's words: expand the notice before
 * the system prompt, collapse it when the prompt returns, open the picker when all was granted,
 * or pick with what was granted.
 */
abstract class ImagePickerActions : RequestCallback() {
    abstract fun expand()

    abstract fun collapse()

    abstract fun openSlideView()

    abstract fun onImagesSelected(list: ArrayList<*>)

    /**
     * Each request hook forwards to one picker step, so subclasses implement the four abstract
     * methods, not these.
     */
    override fun onShow() = expand()

    override fun onHide() = collapse()

    override fun onProceed() = openSlideView()

    override fun onProceedWith(list: ArrayList<*>) = onImagesSelected(list)
}
