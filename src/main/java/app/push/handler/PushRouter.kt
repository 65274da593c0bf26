/*
 * Shows a notification for a push with a non-empty title and body, read from the notification
 * block or else the data map, and picks the notifier from the data's target key.
 */
package app.push.handler

import com.google.firebase.messaging.RemoteMessage
import com.mimenex.trading.models.push.PushNotificationRouter

class PushRouter(
    private val pushScenarioProvider: PushNotificationRouter
) : PushHandler {
    override fun canHandle(remoteMessage: RemoteMessage): Boolean {
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body = remoteMessage.notification?.body ?: remoteMessage.data["body"]
        return !title.isNullOrEmpty() && !body.isNullOrEmpty()
    }

    private fun isWebTarget(target: String?) = target == "web"

    override fun handle(remoteMessage: RemoteMessage) {
        // getValue throws when the key is absent, so handle must only follow a true canHandle.
        val title: String = remoteMessage.notification?.title ?: remoteMessage.data.getValue("title")
        val body: String = remoteMessage.notification?.body ?: remoteMessage.data.getValue("body")
        // A missing or non-numeric id such as "abc" becomes 0, while "12" becomes 12.
        val id = remoteMessage.data["id"]?.toIntOrNull() ?: 0
        // Only the exact string "web" selects the deep-link notifier; null or any other target
        // uses the direct one.
        val notifier = when {
            isWebTarget(remoteMessage.data["target"]) -> pushScenarioProvider.deepLinkNotifier
            else -> pushScenarioProvider.directNotifier
        }
        notifier.show(title, body, id, remoteMessage.data)
    }

    companion object
}
