/*
 * Makes app.common.GoodsItemMapper usable under this package's name.
 */
package app.image2

typealias GoodsItemMapper = app.common.GoodsItemMapper
