/*
 * Immutable list item holding the email-notifications toggle state under a fixed default id.
 */
package app.notifications2

import compose.ext.Identifiable

data class EmailNotificationsItemVO(override val id: String = "EmailNotifications", val isEnabled: Boolean) :
    Identifiable
