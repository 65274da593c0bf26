/*
 * Groups the dashboard's badge counters under the DASHBOARD settings section through
 * BadgeCounterGroup.
 */
package dashboard.navigation

import app.badge3.BadgeCounterGroup
import badge.BadgeCountersItem
import app.badge3.SettingsSection

internal class DashboardTab(dashboardBadgeCounters: Set<BadgeCountersItem>) : BadgeCounterGroup(dashboardBadgeCounters) {

    override val type: SettingsSection = SettingsSection.DASHBOARD

}
