package widget

/*
 * The input panels FieldTextWatcher forwards edits to, under the names it uses: a one-line entry
 * panel (RefreshAction), the name panel (EditNameSlideView) and the redeem-code panel.
 */

typealias InputDialog = app.slide.RefreshAction

/**
 * These are aliases, not wrappers: the slide views pass through unchanged.
 */
typealias TextInputDialog = app.slide.EditNameSlideView

typealias ValueInputDialog = app.slide.RedeemCodeSlideView
