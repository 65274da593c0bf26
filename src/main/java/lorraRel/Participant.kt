/*
 * Immutable participant record with unread count and optional last-read date.
 */
package lorraRel

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Date has no built-in serializer, so one must be registered contextually.
 */
@Serializable
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Contextual
    val lastRead: Date?
)
