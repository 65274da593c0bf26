/*
 * Wraps the given badge counter set in a chart settings badge state through a static create call.
 */
package app.badges

import app.badge3.SettingsItem
import chart.settings.ChartSettingsBadgeState

internal interface BadgeAlertsFactory {
    companion object {
        fun create(badgeCounters: Set<SettingsItem>): ChartSettingsBadgeState =
            ChartSettingsBadgeState(
                badgeCounters
            )
    }
}
