/*
 * Extends BaseResp with one required bindCode string, aliased by its name.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class BindGzhBean(
    @NameAlias("bindCode") var bindCode: String,
): BaseResp()
