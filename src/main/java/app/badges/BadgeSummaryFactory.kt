/*
 * Wraps the given badge counter set in a settings nav item through a static create call.
 */
package app.badges

import app.badge3.SettingsItem
import app.settings.SettingsNavItem

internal interface BadgeSummaryFactory {
    companion object {
        fun create(badgeCounters: Set<SettingsItem>): SettingsNavItem =
            SettingsNavItem(
                badgeCounters
            )
    }
}
