/*
 * Holds seven string fields read by key through NameAlias, all of them lateinit. equals, hashCode
 * and toString cover each field and ignore anything inherited from BaseResp.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

class STSBean : BaseResp() {

    /**
     * None of the seven fields has a default. Reading any of them before assignment, including
     * through equals, hashCode or toString, throws UninitializedPropertyAccessException, so a
     * partly filled instance cannot be compared or printed.
     */
    @NameAlias("s")
    lateinit var s: String

    @NameAlias("ack")
    lateinit var ack: String

    @NameAlias("acs")
    lateinit var acs: String

    @NameAlias("bk")
    lateinit var bk: String

    @NameAlias("endpoint")
    lateinit var endpoint: String

    @NameAlias("host")
    lateinit var host: String

    @NameAlias("recommendFileName")
    lateinit var recommendFileName: String

    /**
     * Compares the fields in declaration order and stops at the first difference. Strings compare
     * by content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is STSBean) return false

        if (s != other.s) return false
        if (ack != other.ack) return false
        if (acs != other.acs) return false
        if (bk != other.bk) return false
        if (endpoint != other.endpoint) return false
        if (host != other.host) return false
        if (recommendFileName != other.recommendFileName) return false

        return true
    }

    /**
     * Starts from s and folds in the other six strings in the same order equals checks them, each
     * step as 31 * result + next, so equal beans hash alike.
     */
    override fun hashCode(): Int {
        var result = s.hashCode()
        result = 31 * result + ack.hashCode()
        result = 31 * result + acs.hashCode()
        result = 31 * result + bk.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + recommendFileName.hashCode()
        return result
    }

    override fun toString(): String {
        return "STSBean(s=$s, ack=$ack, acs=$acs, bk=$bk, endpoint=$endpoint, host=$host, recommendFileName=$recommendFileName)"
    }
}
