/*
 * The same AppUtils alias, for code that imports package utils.
 */
package utils

typealias ResUtils = app.util2.AppUtils
