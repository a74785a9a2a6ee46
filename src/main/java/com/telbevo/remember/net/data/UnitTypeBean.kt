/*
 * Carries a nullable list of unit strings and a nullable default unit.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class UnitTypeBean(
    @field:NameAlias("unit") val unitList: List<String>? = null,
    @field:NameAlias("defaultUnit") val defaultUnit: String? = null
):BaseResp()
