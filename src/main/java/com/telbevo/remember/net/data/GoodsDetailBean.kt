/*
 * Carries the full detail of one goods entry on top of BaseResp. Every field is mutable and has a
 * default (zero, false or null), so an instance can be made empty and filled field by field. Two
 * read-only views, specUnit and openExpStatus, just forward unit and enableOpen. equals, hashCode
 * and toString are written by hand over the same thirty-one declared fields, so a new field must
 * be added to all three to keep them in step. State inherited from BaseResp takes no part in any
 * of them.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias as ll111ii

class GoodsDetailBean : BaseResp() {

    @ll111ii("id")
    var id: Long = 0

    @ll111ii("name")
    var name: String? = null

    @ll111ii("images")
    var images: List<String>? = null

    @ll111ii("expiredTime")
    var expiredTime = 0

    @ll111ii("expiredType")
    var expiredType = 0

    /**
     * Kept as an Int rather than a Boolean. openExpStatus below returns this same value, so
     * changing its type changes that getter too.
     */
    @ll111ii("enableOpen")
    var enableOpen = 0

    @ll111ii("openExpTime")
    var openExpTime = 0

    @ll111ii("openExpType")
    var openExpType = 0

    @ll111ii("naturalTime")
    var isNaturalTime = false

    @ll111ii("notificationId")
    var notificationId: Long? = null

    @ll111ii("notificationDays")
    var notificationDays: String? = null

    /**
     * Unlike enableOpen, this is a nullable Int, so null, 0 and other values all stay distinct in
     * equals and hashCode.
     */
    @ll111ii("notificationEnabled")
    var notificationEnabled: Int? = null

    @ll111ii("notificationHS")
    var notificationHS: String? = null

    @ll111ii("category")
    var category: GoodsCategoryData? = null

    @ll111ii("categoryId")
    var categoryId: Long = 0

    /**
     * The tagsId string and the tags list are stored and compared separately, and nothing here
     * keeps one in step with the other.
     */
    @ll111ii("tagsId")
    var tagsId: String? = null

    @ll111ii("tags")
    var tags: List<GoodsTagData>? = null

    @ll111ii("unit")
    var unit: String? = null

    @ll111ii("newestOpenTime")
    var newestOpenTime: Long? = null

    @ll111ii("oldestOpenTime")
    var oldestOpenTime: Long? = null

    @ll111ii("newestExpiredTime")
    var newestExpiredTime: Long? = null

    @ll111ii("oldestExpiredTime")
    var oldestExpiredTime: Long? = null

    @ll111ii("oldestManufactureTime")
    var oldestManufactureTime: Long? = null

    @ll111ii("newestManufactureTime")
    var newestManufactureTime: Long? = null

    /**
     * This and the three counters below are non-null Ints defaulting to 0, so a value that was
     * never set cannot be told apart from a real zero.
     */
    @ll111ii("count")
    var count = 0

    @ll111ii("oldestExpiredItemCount")
    var oldestExpiredItemCount = 0

    @ll111ii("usedCount")
    var usedCount = 0

    @ll111ii("openCount")
    var openCount = 0

    @ll111ii("barcode")
    var barcode: String? = null

    @ll111ii("lastUpdateTime")
    var lastUpdateTime: Long? = null

    @ll111ii("createTime")
    var createTime: Long? = null

    /** The unit the goods' items are counted in, as the item list asks for it. */
    val specUnit: String?
        get() = unit

    /** 1 while opening is on; the open expiry time counts only then. */
    val openExpStatus: Int
        get() = enableOpen

    /**
     * Returns true at once for the same reference and false for anything that is not a
     * GoodsDetailBean, though a subclass instance passes the is check. It then compares field by
     * field in declaration order and stops at the first difference. Nullable fields use ==, so two
     * nulls match, and images and tags compare as lists, element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsDetailBean) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (images != other.images) return false
        if (expiredTime != other.expiredTime) return false
        if (expiredType != other.expiredType) return false
        if (enableOpen != other.enableOpen) return false
        if (openExpTime != other.openExpTime) return false
        if (openExpType != other.openExpType) return false
        if (isNaturalTime != other.isNaturalTime) return false
        if (notificationId != other.notificationId) return false
        if (notificationDays != other.notificationDays) return false
        if (notificationEnabled != other.notificationEnabled) return false
        if (notificationHS != other.notificationHS) return false
        if (category != other.category) return false
        if (categoryId != other.categoryId) return false
        if (tagsId != other.tagsId) return false
        if (tags != other.tags) return false
        if (unit != other.unit) return false
        if (newestOpenTime != other.newestOpenTime) return false
        if (oldestOpenTime != other.oldestOpenTime) return false
        if (newestExpiredTime != other.newestExpiredTime) return false
        if (oldestExpiredTime != other.oldestExpiredTime) return false
        if (oldestManufactureTime != other.oldestManufactureTime) return false
        if (newestManufactureTime != other.newestManufactureTime) return false
        if (count != other.count) return false
        if (oldestExpiredItemCount != other.oldestExpiredItemCount) return false
        if (usedCount != other.usedCount) return false
        if (openCount != other.openCount) return false
        if (barcode != other.barcode) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (createTime != other.createTime) return false
        return true
    }

    /**
     * Folds each field in equals order as result * 31 + part, with null parts counted as 0 and Int
     * fields added as they are, so equal objects get equal hashes. For id = 1 with name and images
     * null, the result runs 1, then 31, then 961. The Int arithmetic wraps on overflow without
     * error.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (images?.hashCode() ?: 0)
        result = result * 31 + expiredTime
        result = result * 31 + expiredType
        result = result * 31 + enableOpen
        result = result * 31 + openExpTime
        result = result * 31 + openExpType
        // A Boolean has no Int value to add, so true counts as 1 and false as 0.
        result = result * 31 + (if (isNaturalTime) 1 else 0)
        result = result * 31 + (notificationId?.hashCode() ?: 0)
        result = result * 31 + (notificationDays?.hashCode() ?: 0)
        result = result * 31 + (notificationEnabled?.hashCode() ?: 0)
        result = result * 31 + (notificationHS?.hashCode() ?: 0)
        result = result * 31 + (category?.hashCode() ?: 0)
        result = result * 31 + categoryId.hashCode()
        result = result * 31 + (tagsId?.hashCode() ?: 0)
        result = result * 31 + (tags?.hashCode() ?: 0)
        result = result * 31 + (unit?.hashCode() ?: 0)
        result = result * 31 + (newestOpenTime?.hashCode() ?: 0)
        result = result * 31 + (oldestOpenTime?.hashCode() ?: 0)
        result = result * 31 + (newestExpiredTime?.hashCode() ?: 0)
        result = result * 31 + (oldestExpiredTime?.hashCode() ?: 0)
        result = result * 31 + (oldestManufactureTime?.hashCode() ?: 0)
        result = result * 31 + (newestManufactureTime?.hashCode() ?: 0)
        result = result * 31 + count
        result = result * 31 + oldestExpiredItemCount
        result = result * 31 + usedCount
        result = result * 31 + openCount
        result = result * 31 + (barcode?.hashCode() ?: 0)
        result = result * 31 + (lastUpdateTime?.hashCode() ?: 0)
        result = result * 31 + (createTime?.hashCode() ?: 0)
        return result
    }


    /**
     * Prints all thirty-one fields by name in declaration order. The lists and category appear
     * through their own toString, and BaseResp fields are not shown.
     */
    override fun toString(): String {
        return "GoodsDetailBean(id=$id, name=$name, images=$images, expiredTime=$expiredTime, expiredType=$expiredType, enableOpen=$enableOpen, openExpTime=$openExpTime, openExpType=$openExpType, isNaturalTime=$isNaturalTime, notificationId=$notificationId, notificationDays=$notificationDays, notificationEnabled=$notificationEnabled, notificationHS=$notificationHS, category=$category, categoryId=$categoryId, tagsId=$tagsId, tags=$tags, unit=$unit, newestOpenTime=$newestOpenTime, oldestOpenTime=$oldestOpenTime, newestExpiredTime=$newestExpiredTime, oldestExpiredTime=$oldestExpiredTime, oldestManufactureTime=$oldestManufactureTime, newestManufactureTime=$newestManufactureTime, count=$count, oldestExpiredItemCount=$oldestExpiredItemCount, usedCount=$usedCount, openCount=$openCount, barcode=$barcode, lastUpdateTime=$lastUpdateTime, createTime=$createTime)"
    }
}
