/*
 * Extends BaseResp with an id and a non-null replyList of FeedbackDetailData.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class FeedbackDetailBean(@NameAlias("id") var id: Long,
                           @NameAlias("replyList") var replyList: List<FeedbackDetailData>,): BaseResp()
