/*
 * Four non-null strings plus an Int expiredTime, without a BaseResp parent; BarcodeInfoBean holds
 * it as its nullable data field.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class BarcodeInfoData(@NameAlias("barcode") var barcode: String,
                           @NameAlias("name") var name: String,
                           @NameAlias("images") var images: String,
                           @NameAlias("brand") var brand: String,
                           @NameAlias("expiredTime") var expiredTime: Int,)
