package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * 查询商品条形码相关信息
 * @param data 该商品的相关信息，可为 null
 **/
data class BarcodeInfoBean(
    @NameAlias("data") val data: BarcodeInfoData? = null
): BaseResp()
