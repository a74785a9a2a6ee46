/*
 * Holds one item's detail with every constructor parameter mapped to a serialized key through
 * NameAlias, and gives it value semantics written by hand. equals, hashCode and toString all cover
 * the same seventeen properties, private ones included, so adding, removing or renaming a property
 * means updating all three together.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * Properties are constructor vals, so values are fixed at creation. The NameAlias key, not the
 * Kotlin name, decides what is read, and they differ for expiredType, enableOpen, openExpTime,
 * openExpType and isNaturalTime.
 */
class ItemDetailData(
    @NameAlias("id") private val id: Long,

    @NameAlias("name") val name: String,

    @NameAlias("images") val images: List<String>,

    @NameAlias("expiredTime") val expiredTime: Int,

    @NameAlias("expiredDisplayType") val expiredType: Int,

    // 开封的到期时间是否启用
    @NameAlias("openEnable") val enableOpen: Int,

    @NameAlias("openExpiredTime") val openExpTime: Int,

    @NameAlias("openExpiredDisplayType") val openExpType: Int,

    @NameAlias("naturalTime") val isNaturalTime: Boolean,

    @NameAlias("category") private val category: GoodsCategoryData?,

    @NameAlias("categoryId") val categoryId: Long,

    @NameAlias("tagsId") private val tagsId: String,

    @NameAlias("tags") val tags: List<GoodsTagData>,

    @NameAlias("unit") val unit: String,

    @NameAlias("barcode") private val barcode: String,

    @NameAlias("lastUpdateTime") val lastUpdateTime: Long?,

    @NameAlias("item") val item: GoodsItemData,
) {
    /**
     * Checks identity, then type, then compares properties in declaration order and returns false
     * at the first mismatch. Lists such as images and tags compare element by element through
     * their elements' equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemDetailData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (images != other.images) return false
        if (expiredTime != other.expiredTime) return false
        if (expiredType != other.expiredType) return false
        if (enableOpen != other.enableOpen) return false
        if (openExpTime != other.openExpTime) return false
        if (openExpType != other.openExpType) return false
        if (isNaturalTime != other.isNaturalTime) return false
        if (category != other.category) return false
        if (categoryId != other.categoryId) return false
        if (tagsId != other.tagsId) return false
        if (tags != other.tags) return false
        if (unit != other.unit) return false
        if (barcode != other.barcode) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (item != other.item) return false

        return true
    }

    /**
     * Folds the same properties as equals in the same order with factor 31, so equal objects get
     * equal hashes. Int fields are added as they are, the Boolean becomes 1 or 0, and a null
     * category or lastUpdateTime adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + expiredTime
        result = 31 * result + expiredType
        result = 31 * result + enableOpen
        result = 31 * result + openExpTime
        result = 31 * result + openExpType
        result = 31 * result + (if (isNaturalTime) 1 else 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + tagsId.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        result = 31 * result + item.hashCode()
        return result
    }

    /**
     * Prints the private fields too, under their Kotlin names rather than their keys, e.g.
     * expiredType rather than expiredDisplayType.
     */
    override fun toString(): String {
        return "ItemDetailData(id=$id, name=$name, images=$images, expiredTime=$expiredTime, expiredType=$expiredType, enableOpen=$enableOpen, openExpTime=$openExpTime, openExpType=$openExpType, isNaturalTime=$isNaturalTime, category=$category, categoryId=$categoryId, tagsId=$tagsId, tags=$tags, unit=$unit, barcode=$barcode, lastUpdateTime=$lastUpdateTime, item=$item)"
    }
}
