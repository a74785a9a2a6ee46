/*
 * Names app.ui.handlers.PreviewType as PreviewMode in this package.
 */
package app.preview

typealias PreviewMode = app.ui.handlers.PreviewType
