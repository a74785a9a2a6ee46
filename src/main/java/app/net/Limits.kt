/*
 * Makes app.common.Limits usable here under the name Limits.
 */
package app.net

typealias Limits = app.common.Limits
