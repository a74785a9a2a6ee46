/*
 * Pairs two required integer totals with an optional list of DeletedOpenRecordDetail entries, and
 * every property carries a matching NameAlias.
 */
package com.telbevo.remember.data

import app.annotations.NameAlias

data class HistoryDeleteOpenRecordData(
    @NameAlias("sumOpenedCount")
    var sumOpenedCount: Int,
    @NameAlias("sumUsedCount")
    var sumUsedCount: Int,
    @NameAlias("openRecordList")
    var openRecordList: List<DeletedOpenRecordDetail>?
)
