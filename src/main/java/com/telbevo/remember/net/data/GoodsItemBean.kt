/*
 * Response type wrapping an optional list of goods item records.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class GoodsItemBean(
    @NameAlias("list")
    val list: List<GoodsItemData>? = null,
) : BaseResp() {
}
