package com.telbevo.remember.net.data

/**
 * @param unreadFeedbackCount 总未读数
 * @param unreadFeedbackList 每个未读的id
 */
data class FeedbackRedDotBean(
    val unreadFeedbackCount: Int,
    val unreadFeedbackList: List<Long> = emptyList()
): BaseResp()
