/*
 * Wraps the given badge counter set in profile menu badges through a static create call.
 */
package app.badges

import app.badge3.SettingsItem
import app.profilemenu.ProfileMenuBadges

internal interface BadgeTotalsFactory {
    companion object {
        fun create(badgeCounters: Set<SettingsItem>): ProfileMenuBadges =
            ProfileMenuBadges(badgeCounters)
    }
}
