/*
 * Immutable integration settings: conversation permissions and a wait-time range.
 */
package lorraRel

data class Integration(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val waitTimeConfig: QueueRange
)
