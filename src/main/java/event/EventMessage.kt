/*
 * Names app.event.AppEvents.EventMessage as EventMessage inside the event package.
 */
package event

typealias EventMessage = app.event.AppEvents.EventMessage
