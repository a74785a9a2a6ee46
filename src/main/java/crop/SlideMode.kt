package crop

/** How the crop frame's control points are drawn: Default corners, or Cross marks. */
enum class SlideMode {
    /**
     * Default, the first constant, is the plain corner style.
     */
    Default,
    Cross,
}
