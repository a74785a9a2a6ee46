/*
 * Exposes app.ui.handlers.Callbacks in the callbacks package under the same name.
 */
package callbacks

typealias Callbacks = app.ui.handlers.Callbacks
