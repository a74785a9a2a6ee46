package com.telbevo.remember.net.data

import app.annotations.NameAlias

/** One page of the goods list. */
class GoodsListBean(
    @NameAlias("list") var list: List<GoodsData>
) : BaseResp()
