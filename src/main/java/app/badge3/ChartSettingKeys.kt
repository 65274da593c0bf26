package app.badge3

import kotlinx.coroutines.flow.Flow

/** A badge counter of one settings section. */
interface SettingsItem {
    val type: SettingsSection

    /** The current count, read at once. */
    fun getSortOrder(): Int

    // Emits the current count for this entry.
    fun observeCount(): Flow<Int>
}

typealias BadgeCounterGroup = CashierCouponsRepository

/** The badge counters' keys: the settings sections they count for. */
object ChartSettingKeys {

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
}

typealias SettingsSection = ChartSettingKeys.SettingsSection
