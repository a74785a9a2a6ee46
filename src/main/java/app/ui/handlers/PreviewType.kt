package app.ui.handlers

/** How PreviewImagesFragment shows its images: a plain preview, or a selector with close, previous and select buttons. */
enum class PreviewType(val value: Int) {
    /**
     * These numbers are stored in fragment arguments, so they must stay fixed across restores.
     */
    PREVIEW(0),
    SELECTOR(1);

    /** The value stored under `preview_type` in the fragment's arguments. */
    val kind: Int
        get() = value
}
