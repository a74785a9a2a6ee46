package app.toast

/**
 * Another name for app.common.GoodsItemMapper, for code in app.toast.
 */
typealias GoodsItemMapper = app.common.GoodsItemMapper
