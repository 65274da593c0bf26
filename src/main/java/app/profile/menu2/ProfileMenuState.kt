/*
 * Holds one immutable snapshot of the profile menu: the profile, which may be null, one
 * availability flag per optional entry, and badge counts per settings section.
 */
package app.profile.menu2

import app.badge3.SettingsSection
import com.mimenex.trading.data.types.PassportProfile

data class ProfileMenuState(
    val profile: PassportProfile?,
    val isSupportAvailable: Boolean,
    val isHelpCenterAvailable: Boolean,
    val isContactsAvailable: Boolean,
    val isTelegramChatAvailable: Boolean,
    val isTelegramChannelAvailable: Boolean,
    val isClientAgreementAvailable: Boolean,
    val badgeCounts: Map<SettingsSection, Int>,
)
