/*
 * Holds one goods record as a data class, so equals, hashCode, toString and copy cover every
 * constructor property. Each property is annotated with its key, which matches the property name
 * except for open and naturalTime, which sit behind isOpen and isNaturalTime.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias as ll111ii

/**
 * Only image and tags are var. No parameter has a default, so the six nullable ones must still be
 * passed, even as null.
 */
data class GoodsData(
    @ll111ii("id")
    val id: Long,

    @ll111ii("name")
    val name: String,

    /**
     * goods pic
     */
    @ll111ii("image")
    var image: List<String>,

    /**
     * goods Tags
     */
    @ll111ii("tags")
    var tags: List<GoodsTagData>,

    @ll111ii("unit")
    val unit: String,

    @ll111ii("categoryId")
    val categoryId: Long,


    @ll111ii("notificationId")
    val notificationId: Long?,

    @ll111ii("count")
    val count: Int,


    @ll111ii("usedCount")
    val usedCount: Int,

    @ll111ii("open")
    val isOpen: Boolean,


    @ll111ii("dateOfManufacture")
    val dateOfManufacture: Long,

    /**
     *  未开封过期时间
     */
    @ll111ii("dateOfExpired")
    val dateOfExpired: Long,


    @ll111ii("newestOpenTime")
    val newestOpenTime: Long?,

    @ll111ii("oldestOpenTime")
    val oldestOpenTime: Long?,


    @ll111ii("oldestExpiredItemCount")
    val oldestExpiredItemCount: Int?,

    /**
     *  开封后保质期
     */
    @ll111ii("openExpiredTime")
    val openExpiredTime: Int?,

    @ll111ii("openExpType")
    val openExpType: Int,


    @ll111ii("naturalTime")
    val isNaturalTime: Boolean,

    @ll111ii("lastUpdateTime")
    val lastUpdateTime: Long?
)
