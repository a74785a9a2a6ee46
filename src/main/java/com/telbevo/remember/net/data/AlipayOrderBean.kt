/*
 * Extends BaseResp with four nullable string fields, each tagged by a @NameAlias matching its own
 * property name.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class AlipayOrderBean(@NameAlias("orderId") var orderId: String?,
                           @NameAlias("sku") var sku: String?,
                           @NameAlias("orderType") var orderType: String?,
                           @NameAlias("orderStr") var orderStr: String?
): BaseResp()
