/*
 * Records one change to a goods entry as pairs of current and previous values, such as name with
 * oldName or barcode with oldBarcode, plus lists of added and removed image strings. Every
 * property is read-only and carries a NameAlias equal to its own name.
 */
package com.telbevo.remember.data

import app.annotations.NameAlias

/**
 * Only newImages and deletedImages have no default, so each constructor call must pass them, even
 * as null. All other fields default to null, so a caller can set just some pairs. Time and type
 * fields are Int, while notification and category are Long.
 */
data class HistoryGoodsActionRecordData(
    @NameAlias("name") val name: String? = null,
    @NameAlias("oldName") val oldName: String? = null,
    @NameAlias("newImages") val newImages: List<String>?,
    @NameAlias("deletedImages") val deletedImages: List<String>?,
    @NameAlias("unit") val unit: String? = null,
    @NameAlias("oldUnit") val oldUnit: String? = null,
    @NameAlias("expiredTime") val expiredTime: Int? = null,
    @NameAlias("oldExpiredTime") val oldExpiredTime: Int? = null,
    @NameAlias("expiredType") val expiredType: Int? = null,
    @NameAlias("oldExpiredType") val oldExpiredType: Int? = null,
    @NameAlias("openedExpiredTime") val openedExpiredTime: Int? = null,
    @NameAlias("oldOpenedExpiredTime") val oldOpenedExpiredTime: Int? = null,
    @NameAlias("openedExpiredType") val openedExpiredType: Int? = null,
    @NameAlias("oldOpenedExpiredType") val oldOpenedExpiredType: Int? = null,
    @NameAlias("openStatus") val openStatus: Int? = null,
    @NameAlias("oldOpenStatus") val oldOpenStatus: Int? = null,
    @NameAlias("notification") val notification: Long? = null,
    @NameAlias("oldNotification") val oldNotification: Long? = null,
    @NameAlias("category") val category: Long? = null,
    @NameAlias("oldCategory") val oldCategory: Long? = null,
    @NameAlias("tags") val tags: String? = null,
    @NameAlias("oldTags") val oldTags: String? = null,
    @NameAlias("barcode") val barcode: String? = null,
    @NameAlias("oldBarcode") val oldBarcode: String? = null,
    @NameAlias("naturalMonth") val naturalMonth: Int? = null,
    @NameAlias("oldNaturalMonth") val oldNaturalMonth: Int? = null
)
