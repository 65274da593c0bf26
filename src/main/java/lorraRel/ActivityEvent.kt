/*
 * Holds one activity update for a conversation: who acted and their role, last-read time, response
 * metrics and queue positions.
 */
package lorraRel

import java.util.Date

data class ActivityEvent(
    val conversationId: String,
    val activityData: ActivityData?,
    val userId: String?,
    private val userName: String?,
    val userAvatarUrl: String?,
    val role: ActivityRole?,
    val lastRead: Date?,
    val responseTime: ResponseMetrics.ResponseTime?,
    val queuePosition: Long?,
    val lowestQueuePosition: Long?
)
