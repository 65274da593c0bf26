/*
 * Wraps the badge counter set in a dashboard tab through a static create call.
 */
package app.badges

import app.badge3.SettingsItem
import dashboard.navigation.DashboardTab

internal interface BadgeCountsFactory {
    companion object {
        fun create(badgeCounters: Set<SettingsItem>): DashboardTab =
            DashboardTab(badgeCounters)
    }
}
