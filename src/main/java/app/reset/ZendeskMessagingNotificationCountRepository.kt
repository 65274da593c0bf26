package app.reset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import zendesk.ZendeskNotificationCountRepository

/**
 * The number of unread support-chat messages. The messaging service writes it when the chat
 * reports new or read messages; the profile menu and the toolbar badge collect it.
 */
class ZendeskMessagingNotificationCountRepository : ZendeskNotificationCountRepository {

    private val countState = MutableStateFlow(0)

    override val notificationCountFlow: Flow<Int> = countState

    var notificationCount: Int
        get() = countState.value
        set(value) {
            countState.value = value
        }
}

/** The unread-messages count under the name the profile menu module uses. */
typealias ZendeskNotificationCounter = ZendeskMessagingNotificationCountRepository
