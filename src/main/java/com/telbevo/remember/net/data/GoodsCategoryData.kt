package com.telbevo.remember.net.data

import androidx.annotation.Keep
import app.annotations.NameAlias

/**
 * @param id 分类id
 * @param name 分类名字
 **/

@Keep
data class GoodsCategoryData(
    @NameAlias("name") var name: String?,
    @NameAlias("id") var id: Long?
)
