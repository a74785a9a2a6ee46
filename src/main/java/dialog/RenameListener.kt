package dialog

/** The rename panel a category rename reports back to (the one-line name panel). */
typealias RenameListener = app.slide.EditNameSlideView
