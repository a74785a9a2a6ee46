/*
 * Order identifiers and payment parameters, all nullable and defaulting to null, so any subset can
 * be built atop BaseResp.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class WechatOrderBean(
    @field:NameAlias("orderId") val orderId: String? = null,
    @field:NameAlias("sku") val sku: String? = null,
    @field:NameAlias("orderType") val orderType: Int? = null,
    @field:NameAlias("appid") val appid: String? = null,
    @field:NameAlias("partnerId") val partnerId: String? = null,
    @field:NameAlias("prepayId") val prepayId: String? = null,
    @field:NameAlias("nonceStr") val nonceStr: String? = null,
    @field:NameAlias("timeStamp") val timeStamp: String? = null,
    @field:NameAlias("sign") val sign: String? = null
):BaseResp()
