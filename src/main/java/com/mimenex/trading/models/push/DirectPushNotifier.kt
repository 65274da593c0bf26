/*
 * Shows a push whose content intent is built by createSplashIntent from the whole remote data map,
 * with no link parsing.
 */
package com.mimenex.trading.models.push

import notifications.PushNotificationManager

class DirectPushNotifier(private val notificationManager: PushNotificationManager) : PushNotifier {

    override fun show(title: String, body: String, id: Int, remoteData: Map<String, String>) {
        val intent = notificationManager.createSplashIntent(remoteData)

        notificationManager.showNotification(
            ContentPush(id, title, body, intent)
        )
    }
}
