package app.notifications.settings

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class NotificationSettingsPrefs : PreferencesStore("preferences.notification_settings") {

    /** True until the notification settings screen has been opened once. */
    var isNotificationSettingsUnseen by PrimitivePreference("is_notification_settings_unseen", true, Boolean::class)
}
