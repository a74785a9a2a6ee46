/*
 * Wraps the recharge options under "list", with value equality over that list only, and adds an
 * extension that formats a RechargeBean price as text.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias
import java.math.RoundingMode

class MemberRechargeBean : BaseResp() {
    @NameAlias("list")
    lateinit var list: List<RechargeBean>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberRechargeBean) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "MemberRechargeBean(list=$list)"
    }
}

/**
 * Divides currentPrice by 100, keeping scale 1 and rounding down: 1999 gives "19.9" and 500 gives
 * "5.0".
 */
fun RechargeBean.toYuanString(): String {
    return currentPrice.toBigDecimal().setScale(1).divide(100.toBigDecimal(), RoundingMode.FLOOR).toPlainString() ?: ""
}
