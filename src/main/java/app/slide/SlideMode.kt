package app.slide

/** How BarcodeDisplaySlideView opens: EDIT half-screen with editing, REVIEW low and read-only. */
enum class SlideMode {
    EDIT,
    REVIEW
}
