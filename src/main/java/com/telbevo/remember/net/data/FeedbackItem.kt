/*
 * Feedback record without a BaseResp parent; all six fields are non-null, with files as a string
 * list and replyCount an Int.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class FeedbackItem(@NameAlias("feedbackId") var feedbackId: Long,
                        @NameAlias("userId") var userId: Long,
                        @NameAlias("content") var content: String,
                        @NameAlias("files") var files: List<String>,
                        @NameAlias("createTime") var createTime: Long,
                        @NameAlias("replyCount") var replyCount: Int,)
