/*
 * Wraps the notifications under "list". Unlike the other list wrappers, the list is nullable and
 * starts null, so equals treats two null lists as equal and hashCode returns 0 for them.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class NotificationListBean : BaseResp() {

    @NameAlias("list")
    var list: List<NotificationBean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationListBean) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NotificationListBean(list=$list)"
    }
}
