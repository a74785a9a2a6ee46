package app.ui.handlers

/** The history screen's colour-switch spin: HistoryIconAnimationListener type 0. */
typealias RotationUpdateListener = HistoryIconAnimationListener
