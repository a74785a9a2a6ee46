/*
 * Response type for a single tag, with nullable, read-only name, id and color.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class GoodsTagSingleDataBean(
    @NameAlias("name")
    val name: String?,
    @NameAlias("id")
    val id: Long?,
    @NameAlias("color")
    val color: Int?
) : BaseResp()
