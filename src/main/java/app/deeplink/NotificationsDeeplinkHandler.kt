/*
 * Handles the notifications link. If the app still needs notification permission, it opens system
 * settings; otherwise it shows a short toast saying notifications are on. It is always available.
 */
package app.deeplink

import android.content.Context
import android.widget.Toast
import app.contextutil.needsNotificationPermission
import app.settings.system.SystemSettingsLauncher
import com.mimenex.trading.R
import com.mimenex.trading.data.types.ParsedLink

class NotificationsDeeplinkHandler(
  private val context: Context,
  private val systemSettingsLauncher: SystemSettingsLauncher
) : DeeplinkHandler {

  override suspend fun isAvailable(): Boolean = true

  override suspend fun handle(parsedLink: ParsedLink) {
    if (context.needsNotificationPermission) {
      systemSettingsLauncher.launchSystemSettings()
    } else {
      Toast.makeText(context, R.string.toast_notifications_on, Toast.LENGTH_SHORT).show()
    }
  }
}
