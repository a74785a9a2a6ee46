/*
 * Maps event.ToastEvent onto events.ToastEvent, so both packages share one class.
 */
package event

typealias ToastEvent = events.ToastEvent
