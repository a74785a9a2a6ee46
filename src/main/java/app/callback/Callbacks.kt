/*
 * Gives app.callback a second name for app.ui.handlers.Callbacks; both names denote one type.
 */
package app.callback

typealias Callbacks = app.ui.handlers.Callbacks
