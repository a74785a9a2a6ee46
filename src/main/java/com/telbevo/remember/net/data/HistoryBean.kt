/*
 * Response type holding a non-null list of history action records.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class HistoryBean(
    @NameAlias("list")
    val list: List<HistoryData>
): BaseResp()
