/*
 * Holds a redeem result: a name plus an optional expiredTime. expiredTime is private, so outside
 * code sees it only through toString, though it still counts in equals and hashCode, where null
 * adds 0.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class RedeemInfoBean : BaseResp() {

    @NameAlias("name")
    lateinit var name: String

    @NameAlias("expiredTime")
    private var expiredTime: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemInfoBean) return false

        if (name != other.name) return false
        if (expiredTime != other.expiredTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (expiredTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RedeemInfoBean(name=$name, expiredTime=$expiredTime)"
    }
}
