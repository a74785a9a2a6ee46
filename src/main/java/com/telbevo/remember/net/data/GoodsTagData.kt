/*
 * Goods tag record; name and color are mutable, and every field is nullable.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class GoodsTagData(
    @NameAlias("name")
    var name: String?,
    @NameAlias("id")
    val id: Long?,
    @NameAlias("color")
    var color: Int?
)
