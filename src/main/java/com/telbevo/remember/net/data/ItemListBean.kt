/*
 * Wraps the ItemDetailData list found under "list". equals, hashCode and toString look only at
 * itemList, and because it is lateinit, calling them before it is set throws.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class ItemListBean : BaseResp() {

    @NameAlias("list")
    lateinit var itemList: List<ItemDetailData>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemListBean) return false

        if (itemList != other.itemList) return false

        return true
    }

    override fun hashCode(): Int {
        return itemList.hashCode()
    }

    override fun toString(): String {
        return "ItemListBean(itemList=$itemList)"
    }
}
