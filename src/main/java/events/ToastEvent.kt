/*
 * Carries the text of one toast message as its only value.
 */
package events

class ToastEvent(val message: String)
