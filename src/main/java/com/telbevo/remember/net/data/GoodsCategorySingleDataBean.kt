/*
 * Same two nullable fields as GoodsCategoryData, but extending BaseResp.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class GoodsCategorySingleDataBean(
    @NameAlias("name") var name: String?,
    @NameAlias("id")   var id: Long?,
): BaseResp()
