package app.notifications.settings

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.notifications.settings.NotificationSettingsFragment

/** The notification settings screen, opened from the settings menu and the notifications deep link. */
class NotificationSettingsDestination : FragmentScreen() {
    override fun createFragment() = NotificationSettingsFragment()
    override fun getFragmentTag() = "notification_settings_fragment"
}
