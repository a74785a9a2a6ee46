/*
 * Carries old and new production and expiry values as nullable Long fields, each left null unless
 * a caller sets it.
 */
package com.telbevo.remember.data

import app.annotations.NameAlias

data class HistoryItemUpdateData(
    @NameAlias("oldManufacturer") var oldManufacturer: Long? = null,
    /**
     * 生产时间
     */
    @NameAlias("manufacturer") var manufacturer: Long? = null,
    @NameAlias("oldExpiredDate") var oldExpiredDate: Long? = null,
    /**
     * 过期时间
     */
    @NameAlias("expiredDate") var expiredDate: Long? = null
)
