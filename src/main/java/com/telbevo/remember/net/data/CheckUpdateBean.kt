/*
 * Extends BaseResp with update fields; only updateContent is nullable, and newAppVersionCode is a
 * Long beside the newAppVersion string.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class CheckUpdateBean(
    @NameAlias("forceUpdate") var forceUpdate: Boolean,
    @NameAlias("newAppVersion") var newAppVersion: String,
    @NameAlias("newAppVersionCode") var newAppVersionCode: Long,
    @NameAlias("updateContent") var updateContent: String?,
    @NameAlias("updateUrl") var updateUrl: String,
): BaseResp()
