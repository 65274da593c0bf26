/*
 * Makes a badge counter group from the given settings items, tagged with the PROFILE_STATUS
 * settings section.
 */
package app.badge2

import app.badge3.BadgeCounterGroup
import app.badge3.SettingsItem
import app.badge3.SettingsSection

class ProfileStatusBadge(
    profileStatusBadgeCounters: Set<SettingsItem>
) : BadgeCounterGroup(profileStatusBadgeCounters) {

    override val type: SettingsSection = SettingsSection.PROFILE_STATUS
}
