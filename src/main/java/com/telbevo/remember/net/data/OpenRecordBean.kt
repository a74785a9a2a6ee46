/*
 * Wraps the ItemOpenRecord entries under the "openRecord" key. The value methods cover only that
 * list, and because it is lateinit, calling equals, hashCode or toString before it is set throws.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class OpenRecordBean : BaseResp() {

    @NameAlias("openRecord")
    lateinit var openRecord: List<ItemOpenRecord>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenRecordBean) return false

        if (openRecord != other.openRecord) return false

        return true
    }

    override fun hashCode(): Int {
        return openRecord.hashCode()
    }

    override fun toString(): String {
        return "OpenRecordBean(openRecord=$openRecord)"
    }
}
