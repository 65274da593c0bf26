// Stand-in for the Zendesk conversation kit's proactive-message status (not served here): the SDK is about
// to show a proactive message as a local notification.
package zendesk.conversationkit.android.model

sealed class ProactiveMessageStatus {

    data class NotificationWillDisplay(val notification: ProactiveNotification) : ProactiveMessageStatus()
}

/** The local notification of a proactive message. */
data class ProactiveNotification(
    val priority: Int,
    val title: String,
    val body: String,
    val link: String?,
)
