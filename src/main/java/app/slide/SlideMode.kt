package app.slide

/** BarcodeDisplaySlideView's modes: EDIT while adding (the chips act), REVIEW only shows the code. */
enum class SlideMode {
    EDIT,
    REVIEW,
}
