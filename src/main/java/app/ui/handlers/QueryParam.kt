package app.ui.handlers

/** The add-items screen's delete button (MultiActionClickListener kind 0: context, screen, item). */
typealias QueryParam = MultiActionClickListener
