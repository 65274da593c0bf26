/*
 * Each call fires one system intent and returns nothing to the caller.
 */
package app.settings.system

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system screen with this app's notification settings. */
class SystemSettingsLauncher(private val context: Context) {

    fun launchSystemSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The NEW_TASK flag lets this start from a non-activity context.
        context.startActivity(intent)
    }
}
