// Stand-in for the Zendesk conversation kit's proactive-message status (not served here): the SDK is about
// to show a proactive message as a local notification. Scrambled getters as the project's callers use them.
package zendesk.conversationkit.android.model

sealed class ProactiveMessageStatus {

    data class NotificationWillDisplay(val notification: ProactiveNotification) : ProactiveMessageStatus() {
        fun elh3m8mA6niUvVajNW9LW(): ProactiveNotification = notification
    }
}

/** The local notification of a proactive message. */
data class ProactiveNotification(
    val priority: Int,
    val title: String,
    val body: String,
    val link: String?,
) {
    fun evWq7ToOEBINw(): Int = priority
    fun Fzyw78UOLvTDHnQzrwByDQq(): String = title
    fun elh3m8mA6niUvVajNW9LW(): String = body
    fun BVZqDBHpDcDnJKe1Y1(): String? = link
}
