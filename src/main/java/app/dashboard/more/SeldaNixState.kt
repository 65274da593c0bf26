/*
 * Holds the inputs that decide which More menu items appear and their badges.
 */
package app.dashboard.more

import app.badge3.ChartSettingKeys

/**
 * badgeCounts must hold CALENDAR always, BONUSES when isPaymentsAvailable and TOP_TRADERS when
 * isObriVexAvailable, because the mapper reads them with getValue, which throws for a missing key.
 */
data class SeldaNixState(
    val isPaymentsAvailable: Boolean,
    val isObriVexAvailable: Boolean,
    val badgeCounts: Map<ChartSettingKeys.SettingsSection, Int>
)
