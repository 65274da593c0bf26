package app.badge3

import ss20OrDt6oO55ugHS0k6OfvRf.VZA7N37yHAlosolj2ie

interface ChartSettingKeys {
    val sortOrder: Int
    val type: SettingsSection

    // Emits the current count for this entry.
    fun observeCount(): VZA7N37yHAlosolj2ie<Int>
}

/**
 * Declaration order fixes each constant's ordinal, so inserting or reordering entries shifts the
 * ordinals of later ones.
 */
enum class SettingsSection {
    // Settings
    SETTINGS,
    NOTIFICATION_SETTINGS,
    APPEARANCE,

    // Profile
    PROFILE_EDITING,
    TWO_FACTOR_AUTH,
    VERIFICATION,

    // Profile menu
    PROFILE_MENU,

    PROFILE_STATUS,

    // Dashboard
    DASHBOARD,

    // App menu
    IN_APP_UPDATE,

    BONUSES,
    CALENDAR,
    CASHBACK,
    INVITE_FRIEND,
    MARATHON,
    TOP_TRADERS,
    WHATS_NEW,

    // Zendesk messaging
    ZENDESK_MESSAGING,

    // Chart settings
    CHART_SETTINGS,
    CHART_TYPE,
    INDICATOR,
    TIMEFRAME,
}
