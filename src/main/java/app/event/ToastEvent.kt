/*
 * Lets app.event code refer to events.ToastEvent as ToastEvent, the same class.
 */
package app.event

typealias ToastEvent = events.ToastEvent
