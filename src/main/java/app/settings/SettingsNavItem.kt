/*
 * Puts the given settings badge counters into one badge group whose type is the SETTINGS section.
 */
package app.settings

import app.badge3.BadgeCounterGroup
import app.badge3.SettingsItem
import app.badge3.SettingsSection

class SettingsNavItem(settingsBadgeCounters: Set<SettingsItem>) : BadgeCounterGroup(settingsBadgeCounters) {
    override val type = SettingsSection.SETTINGS
}
