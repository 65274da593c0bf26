/*
 * Creates a new NotificationSettingsPrefs with no arguments on each call.
 */
package app.di8

import app.notifications.settings.NotificationSettingsPrefs

object NotificationSettingsPrefsFactory {
    fun createNotificationSettingsPrefs(): NotificationSettingsPrefs = NotificationSettingsPrefs()
}
