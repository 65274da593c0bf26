package app.profilemenu

import app.badge3.ChartSettingKeys.BadgeCounter
import app.badge3.ChartSettingKeys.BadgeCounterGroup
import app.badge3.ChartSettingKeys.SettingsSection

class ProfileMenuBadges(
    profileMenuBadgeCounters: Set<BadgeCounter>
) : BadgeCounterGroup(profileMenuBadgeCounters) {
    /**
     * Ties these counters to the profile menu settings section.
     */
    override val type: SettingsSection = SettingsSection.PROFILE_MENU
}
