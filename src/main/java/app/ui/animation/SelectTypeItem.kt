/*
 * Value holder pairing display text with an optional untyped flag object.
 */
package app.ui.animation

data class SelectTypeItem(val displayContent: String, val flagItem: Any?)
