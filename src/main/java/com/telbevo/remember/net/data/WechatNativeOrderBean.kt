/*
 * Nullable order fields atop BaseResp; unlike WechatOrderBean, orderType here is a String, not an
 * Int.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class WechatNativeOrderBean(
    @field:NameAlias("orderId") val orderId: String? = null,
    @field:NameAlias("sku") val sku: String? = null,
    @field:NameAlias("orderType") val orderType: String? = null,
    @field:NameAlias("orderStr") val orderStr: String? = null
) :BaseResp()
