/*
 * Extends BaseResp with a non-null list of FastQueryData entries.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class FastQueryBean(
    @NameAlias("data") var data: List<FastQueryData>,
): BaseResp()
