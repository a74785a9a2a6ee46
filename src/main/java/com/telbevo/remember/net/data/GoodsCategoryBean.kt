package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * @param categories 返回所有分类
 **/
data class GoodsCategoryBean(
    @NameAlias("categories") var categories: List<GoodsCategoryData>
): BaseResp()
