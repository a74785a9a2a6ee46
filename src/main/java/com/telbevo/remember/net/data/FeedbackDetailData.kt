/*
 * Element of FeedbackDetailBean's replyList; all six fields are non-null, files holds strings,
 * replyTime is a Long and read an Int.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class FeedbackDetailData(@NameAlias("id") var id: Long,
                              @NameAlias("userId") var userId: Long,
                              @NameAlias("content") var content: String,
                              @NameAlias("files") var files: List<String>,
                              @NameAlias("replyTime") var replyTime: Long,
                              @NameAlias("read") var read: Int,)
