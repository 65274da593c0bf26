/*
 * Holds the push-notification toggle state, with a fixed default id for Identifiable.
 */
package app.notifications2

import compose.ext.Identifiable

data class PushNotificationsItemVO(
    override val id: String = "PushNotifications",
    val isEnabled: Boolean,
) : Identifiable
