/*
 * Response type carrying a non-null list of goods tag records.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class GoodsTagBean(
    @NameAlias("tags")
    val tags: List<GoodsTagData>
) : BaseResp()
