/*
 * Detailed response for one goods entry: name, images, expiry and open-expiry settings, category,
 * tags, unit and barcode.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * Some property names differ from their alias keys; for example, enableOpen is aliased openEnable.
 */
data class ItemDetailBean(
    @NameAlias("id")
    val id: Long,
    @NameAlias("name")
    val name: String,
    @NameAlias("images")
    val images: List<String>,
    @NameAlias("expiredTime")
    val expiredTime: Int,
    @NameAlias("expiredDisplayType")
    val expiredType: Int,
    @NameAlias("openEnable")
    val enableOpen: Int,
    @NameAlias("openExpiredTime")
    val openExpTime: Int,
    @NameAlias("openExpiredDisplayType")
    val openExpType: Int,
    @NameAlias("naturalTime")
    val isNaturalTime: Boolean,
    @NameAlias("category")
    val category: GoodsCategoryData?,
    @NameAlias("categoryId")
    val categoryId: Long,
    @NameAlias("tagsId")
    val tagsId: String,
    @NameAlias("tags")
    val tags: List<GoodsTagData>,
    @NameAlias("unit")
    val unit: String,
    @NameAlias("barcode")
    val barcode: String,
    @NameAlias("lastUpdateTime")
    val lastUpdateTime: Long?
) : BaseResp() {

    /**
     * Declared outside the constructor, item is left out of equals, hashCode, toString and copy.
     */
    @NameAlias("item")
    var item: GoodsItemData? = null
}
