/*
 * Raw toolbar input holding an optional profile, support availability and badge counts per
 * settings section, which ProfileStatusToolbarMapper reads.
 */
package profile.toolbar

import app.badge3.SettingsSection
import com.mimenex.trading.data.types.PassportProfile

data class ProfileStatusToolbarState(
    val profile: PassportProfile?,
    val isSupportAvailable: Boolean,
    val badgeCounts: Map<SettingsSection, Int>
)
