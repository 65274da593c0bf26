/*
 * Holds one snapshot of dashboard feature flags and per-section badge counts.
 */
package app.dashboard

import app.badge3.SettingsSection

/**
 * As a data class, two states with identical flags and counts compare equal; badgeCounts may lack
 * some sections.
 */
data class DashboardState(
    val isInAppUpdateAvailable: Boolean,
    val isStoriesAvailable: Boolean,
    val isRateAppWidgetAvailable: Boolean,
    val isCyraZoBannerAvailable: Boolean,
    val isPaymentEnabled: Boolean,
    val isStatusesAvailable: Boolean,
    val isMarketAvailable: Boolean,
    val isTournamentsAvailable: Boolean,
    val isInviteFriendAvailable: Boolean,
    val isWhatsNewAvailable: Boolean,
    val isCashbackAvailable: Boolean,
    val badgeCounts: Map<SettingsSection, Int>
)
