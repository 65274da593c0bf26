/*
 * Builds a badge counter group from the given settings items, tagged with the profile menu
 * section.
 */
package app.profilemenu

import app.badge3.SettingsItem
import app.badge3.BadgeCounterGroup
import app.badge3.SettingsSection

class ProfileMenuBadges(
    profileMenuBadgeCounters: Set<SettingsItem>
) : BadgeCounterGroup(profileMenuBadgeCounters) {
    override val type: SettingsSection = SettingsSection.PROFILE_MENU
}
