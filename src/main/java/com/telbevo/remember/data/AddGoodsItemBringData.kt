/*
 * Holds five optional, mutable values, all null by default, so an empty instance can be filled in
 * later.
 */
package com.telbevo.remember.data

data class AddGoodsItemBringData(
    var manufacture: String? = null,
    var expiredTime: String? = null,
    var openedTime: String? = null,
    var openedCount: Int? = null,
    var count: Int? = null
)
