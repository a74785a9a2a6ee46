/*
 * Short names in events for the EventMessage and GoodsAction types of AppEvents.
 */
package events

typealias EventMessage = app.event.AppEvents.EventMessage
typealias GoodsAction = app.event.AppEvents.GoodsAction
