/*
 * User profile values atop BaseResp; only avatar and nickName are var, changeable after
 * construction.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class UserInfoBean(
    @field:NameAlias("nickId") val nickId: Long? = null,
    @field:NameAlias("avatar") var avatar: String? = null,
    @field:NameAlias("nickName") var nickName: String? = null,
    @field:NameAlias("phone") val phone: String? = null,
    @field:NameAlias("email") val email: String? = null,
    @field:NameAlias("vipExpiredTime") val vipExpiredTime: Long? = null,
    @field:NameAlias("thirdBind") val thirdBindList: List<BindBean>,
    @field:NameAlias("userLoginHash") val userLoginHash: String? = null,
    @field:NameAlias("userLoginSign") val userLoginSign: String? = null
):BaseResp()
