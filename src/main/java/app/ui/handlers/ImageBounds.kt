package app.ui.handlers

/** The on-screen place of a thumbnail that a preview returns to. */
typealias ImageBounds = TransitionDstViewInfo
