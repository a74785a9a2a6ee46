/*
 * One goods item record: identifiers, nullable manufacture, expiry and opened timestamps, several
 * counters, creation and update times, and its list of open records.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * The four date fields are nullable, so callers must handle any of them being absent; openRecord
 * is non-null.
 */
data class GoodsItemData(
    @NameAlias("id")
    val id: Long,
    @NameAlias("withGoodsId")
    val withGoodsId: Long,
    @NameAlias("dateOfManufacture")
    val dateOfManufacture: Long?,
    @NameAlias("dateOfExpired")
    val dateOfExpired: Long?,
    @NameAlias("oldestOpenedTime")
    val oldestOpenedTime: Long?,
    @NameAlias("newestOpenedTime")
    val newestOpenedTime: Long?,
    @NameAlias("count")
    val count: Int,
    @NameAlias("oldestExpiredItemCount")
    val oldestExpiredItemCount: Int,
    @NameAlias("usedCount")
    val usedCount: Int,
    @NameAlias("openCount")
    val openCount: Int,
    @NameAlias("createTime")
    val createTime: Long,
    @NameAlias("lastUpdateTime")
    val lastUpdateTime: Long,
    @NameAlias("openRecord")
    val openRecord: List<ItemOpenRecord>
) {
}
