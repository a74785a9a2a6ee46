/*
 * Carries a nullable token under the key "token". equals compares only that value, so two beans
 * without a token are equal, and hashCode then returns 0.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class TokenBean : BaseResp() {

    @NameAlias("token")
    var token: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenBean) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TokenBean(token=$token)"
    }
}
