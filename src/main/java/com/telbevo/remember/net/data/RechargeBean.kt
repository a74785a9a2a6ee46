/*
 * Holds one recharge option. The integer price read from key "cp" is kept in currentPrice, which
 * toYuanString divides by 100 for display.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class RechargeBean {

    @NameAlias("name")
    lateinit var name: String

    @NameAlias("sku")
    lateinit var sku: String

    /**
     * Defaults to 1 rather than 0 until a value is assigned. Formatted through toYuanString, that
     * default shows as "0.0".
     */
    @NameAlias("cp")
    var currentPrice: Int = 1

    @NameAlias("desc")
    var desc: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeBean) return false

        if (name != other.name) return false
        if (sku != other.sku) return false
        if (currentPrice != other.currentPrice) return false
        if (desc != other.desc) return false

        return true
    }

    /**
     * desc is the only nullable field and adds 0 when null. name and sku are lateinit, so hashing
     * throws if either is unset.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + currentPrice
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RechargeBean(name=$name, sku=$sku, currentPrice=$currentPrice, desc=$desc)"
    }
}
