/*
 * Immutable snapshot of which settings sections are available, their statuses and their badge
 * counts, read by SettingsMenuBuilder.createMenu.
 */
package settings.menu

import app.badge3.SettingsSection
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus
import verification.VerificationState

data class SettingsState(
    val isTwoFactorAuthAvailable: Boolean,
    val twoFactorAuthStatus: TwoFactorAuthStatus?,
    val isVerificationAvailable: Boolean,
    val currentVerificationStatus: VerificationState?,
    val isNotificationSettingsAvailable: Boolean,
    val isAppearanceAvailable: Boolean,
    val badgeCounts: Map<SettingsSection, Int>,
)
