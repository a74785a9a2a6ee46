/*
 * Exposes AppUtils under the name ResUtils in package util.
 */
package util

typealias ResUtils = app.util2.AppUtils
