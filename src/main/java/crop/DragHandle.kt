package crop

/** The part of the crop frame a drag holds: a corner point or a side line. */
enum class DragHandle {
    /**
     * The four corner points first, then the four side lines.
     */
    LT_POINT,
    RT_POINT,
    LB_POINT,
    RB_POINT,
    TOP_LINE,
    LEFT_LINE,
    RIGHT_LINE,
    BOTTOM_LINE,
}
