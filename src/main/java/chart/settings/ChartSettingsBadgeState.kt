/*
 * Badge counter group for the chart settings section, built from the given settings items.
 */
package chart.settings

import app.badge3.BadgeCounterGroup
import app.badge3.SettingsItem
import app.badge3.SettingsSection

class ChartSettingsBadgeState(
    settingsBadgeCounters: Set<SettingsItem>
) : BadgeCounterGroup(settingsBadgeCounters) {
    override val type = SettingsSection.CHART_SETTINGS
}
