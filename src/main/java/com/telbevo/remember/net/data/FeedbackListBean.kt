package com.telbevo.remember.net.data

import app.annotations.NameAlias

/**
 * The user's feedback threads from /feedback/list.
 */
data class FeedbackListBean(@NameAlias("feedbackList") var feedbackList: List<FeedbackItem> = emptyList()) : BaseResp()
