// Stand-in for the Zendesk messaging notification-count source (not served here): the number of unread
// support messages, as the profile menu collects it.
package zendesk

import kotlinx.coroutines.flow.Flow

interface ZendeskNotificationCountRepository {
    val notificationCountFlow: Flow<Int>
}
