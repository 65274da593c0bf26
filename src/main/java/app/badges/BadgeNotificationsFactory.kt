/*
 * Wraps the given badge counter set in a profile status badge through a static create call.
 */
package app.badges

import app.badge2.ProfileStatusBadge
import app.badge3.SettingsItem

internal interface BadgeNotificationsFactory {
    companion object {
        fun create(badgeCounters: Set<SettingsItem>): ProfileStatusBadge =
            ProfileStatusBadge(
                badgeCounters
            )
    }
}
