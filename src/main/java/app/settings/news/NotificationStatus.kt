/*
 * Reports notification permission as granted whenever the context does not need that permission.
 */
package app.settings.news

import android.content.Context
import app.contextutil.needsNotificationPermission

class NotificationStatus(private val context: Context) {

    fun isNotificationPermissionGranted(): Boolean {
        return !context.needsNotificationPermission
    }
}
