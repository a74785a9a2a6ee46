/*
 * Lets detail code refer to app.feedback.GoodsStyle under the name ItemStyle.
 */
package detail

typealias ItemStyle = app.feedback.GoodsStyle
