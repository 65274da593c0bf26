/*
 * Chooses between the dark and light messaging themes for a context, using the app's night mode
 * first and the system configuration as a fallback.
 */
package messaging.ui.support

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import chat.messages.MessagingTheme
import messaging.notification.config.MessagingSettings
import messaging.notification.config.NotificationConfig

/**
 * MODE_NIGHT_YES and MODE_NIGHT_NO decide the result directly; any other mode, such as following
 * the system, falls through to the night bits of the configuration's uiMode.
 */
private fun Context.isDarkTheme(): Boolean {
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> { // Default to system defined theme
            // Masking keeps only the night bits, so an undefined night state or any other
            // unexpected value counts as light.
            resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK).let {
                when (it) {
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                    Configuration.UI_MODE_NIGHT_NO -> false
                    Configuration.UI_MODE_NIGHT_YES -> true
                    else -> false
                }
            }
        }
    }
}

/**
 * Pairs the settings' colour set with the caller's colour config for the same mode; in dark mode
 * both userDarkColors values are used, otherwise both light ones.
 */
internal fun Context.getMessagingTheme(
    messagingSettings: MessagingSettings,
    userLightColors: NotificationConfig,
    userDarkColors: NotificationConfig,
): MessagingTheme {
    return if (isDarkTheme()) {
        MessagingTheme.create(
            context = this,
            colorTheme = messagingSettings.userDarkColors,
            userColors = userDarkColors,
        )
    } else {
        MessagingTheme.create(
            context = this,
            colorTheme = messagingSettings.userLightColors,
            userColors = userLightColors,
        )
    }
}
