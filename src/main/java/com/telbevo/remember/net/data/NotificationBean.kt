/*
 * Holds one notification entry as mutable properties filled by key through NameAlias. equals,
 * hashCode and toString are written out over all nine of them, and reading the two lateinit
 * strings before they are set throws.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * A reminder template from /notification/list.
 */
class NotificationBean {

    @NameAlias("id")
    var id: Long = 0

    @NameAlias("enable")
    var enable: Boolean = false

    /**
     * name and day have no default, unlike the numeric and Boolean fields that start at 0 or
     * false. equals, hashCode or toString throw UninitializedPropertyAccessException once they
     * reach one of them while it is unset.
     */
    @NameAlias("name")
    lateinit var name: String

    @NameAlias("def")
    var def: Int = 0

    @NameAlias("h")
    var h: Int = 0

    @NameAlias("m")
    var m: Int = 0

    @NameAlias("day")
    lateinit var day: String

    @NameAlias("alertType")
    var alertType: Int = 0

    @NameAlias("notificationType")
    var notificationType: Int = 0

    /**
     * Compares in declaration order and returns at the first difference, so two entries with
     * different id return false before name or day is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationBean) return false

        if (id != other.id) return false
        if (enable != other.enable) return false
        if (name != other.name) return false
        if (def != other.def) return false
        if (h != other.h) return false
        if (m != other.m) return false
        if (day != other.day) return false
        if (alertType != other.alertType) return false
        if (notificationType != other.notificationType) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same nine fields as equals, each step computing 31 * result + next.
        // Int.hashCode() is the value itself, so h and m enter as they are.
        var result = id.hashCode()
        result = 31 * result + (if (enable) 1 else 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + def.hashCode()
        result = 31 * result + h.hashCode()
        result = 31 * result + m.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + alertType.hashCode()
        result = 31 * result + notificationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationBean(id=$id, enable=$enable, name=$name, def=$def, h=$h, m=$m, day=$day, alertType=$alertType, notificationType=$notificationType)"
    }
}
