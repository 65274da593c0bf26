/*
 * Shows a push whose tap target comes from the "link" entry that parseTargetData extracts from the
 * remote data. buildContentIntent turns that link into a URI and asks the manager for a view
 * intent, defaulting to http when no scheme is present.
 */
package com.mimenex.trading.models.push

import android.app.PendingIntent
import android.net.Uri
import notifications.PushNotificationManager

class DeepLinkPushHandler(private val notificationManager: PushNotificationManager) : PushNotifier {

        companion object {}

    override fun show(title: String, body: String, id: Int, remoteData: Map<String, String>) {
        val contentIntent = buildContentIntent(remoteData)

        notificationManager.showNotification(
            ContentPush(id, title, body, contentIntent)
        )
    }

    fun buildContentIntent(pushData: Map<String, String>): PendingIntent? {
        val targetData = parseTargetData(pushData)

        // When there is no "link" entry the intent is null and the notification is still shown.
        return targetData["link"]?.let {
            notificationManager.createViewIntent(it.toUri())
        }
    }

    // Links without a scheme are opened as http
    private fun String.toUri(): Uri {
        val link = when (startsWith("http://") || startsWith("https://")) {
            true -> this
            false -> "http://$this"
        }

        return Uri.parse(link)
    }
}
