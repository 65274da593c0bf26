package app.profilemenu

import app.badge3.SettingsItem as BadgeCounter
import app.badge3.BadgeCounterGroup
import app.badge3.SettingsSection

class ProfileMenuBadges(
    profileMenuBadgeCounters: Set<BadgeCounter>
) : BadgeCounterGroup(profileMenuBadgeCounters) {
    /**
     * Ties these counters to the profile menu settings section.
     */
    override val type: SettingsSection = SettingsSection.PROFILE_MENU
}
