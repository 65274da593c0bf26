/*
 * Contract for supplying the notification settings that a notifier reads.
 */
package app.notifications

import com.mimenex.trading.models.push.NotificationSettings

interface PushConfig {
    val settings: NotificationSettings
}
