/*
 * Stores common user and screen settings as typed properties backed by one preferences file. Each
 * property reads and writes its own key and returns its default while nothing is stored. The app
 * start counter is written only through incrementAppStartCount and is put back after the base
 * clear, so it outlives a clear.
 */
package app.browser.tabs

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class CommonPreferences : PreferencesStore(FILE_NAME) {

    var cashierResourcesUploadDate by PrimitivePreference(PREFERENCE_KEY_CASHIER_VERSION_UPLOAD_DATE_KEY, 0L)

    var userName by PrimitivePreference(PREFERENCE_KEY_USER_NAME, null as String?)

    /**
     * With no stored value, the account type reads as "demo".
     */
    var accountType by PrimitivePreference(PREFERENCE_KEY_ACCOUNT_TYPE, "demo")

    /**
     * Reads -1L until a tournament id has been stored.
     */
    var selectedTournamentId by PrimitivePreference(PREFERENCE_KEY_TOURNAMENT_ID, -1L)

    var ric by PrimitivePreference(PREFERENCE_KEY_RIC, null as String?)

    var misaRex by PrimitivePreference(PREFERENCE_KEY_TRADING_TOOL, null as String?)

    var appStartCount by PrimitivePreference(KEY_APP_START_COUNT, 0)
        /**
         * The private setter leaves incrementAppStartCount and clear as the only writers.
         */
        private set

    var isDepositBannerExplored by PrimitivePreference(PREFERENCE_KEY_DEPOSIT_BANNER_EXPLORED, false)

    var isTimeFrameBadgeVisible by PrimitivePreference(PREFERENCE_KEY_TIME_FRAME_BADGE_VISIBLE, true)

    fun incrementAppStartCount() {
        // Reads the stored count and writes back one more, so the first call on an empty store
        // gives 0 + 1 = 1.
        appStartCount += 1
    }

    override fun clear() {
        // Captured before the base clear so the count is written back unchanged, whatever the base
        // clear removes.
        val currentAppStartCount = appStartCount
        super.clear()
        appStartCount = currentAppStartCount
    }

    private companion object {
        const val PREFERENCE_KEY_CASHIER_VERSION_UPLOAD_DATE_KEY = "cashier_resources_upload_date"

        const val PREFERENCE_KEY_USER_NAME = "user_name"

        const val PREFERENCE_KEY_ACCOUNT_TYPE = "account_type"

        const val PREFERENCE_KEY_TOURNAMENT_ID = "selected_tournament_id"

        const val KEY_APP_START_COUNT = "app_start_count"

        const val PREFERENCE_KEY_RIC = "asset.ric"

        const val PREFERENCE_KEY_TRADING_TOOL = "asset.trading.tool"

        const val FILE_NAME = "preferences.common"

        const val PREFERENCE_KEY_DEPOSIT_BANNER_EXPLORED = "deposit_banner_explored"

        const val PREFERENCE_KEY_TIME_FRAME_BADGE_VISIBLE = "time_frame_badge_visible"
    }
}

/** A nullable string preference: null until a value is stored. */
private fun PrimitivePreference(key: String, defaultValue: String?): PrimitivePreference<String?> =
    PrimitivePreference(key, defaultValue, String::class)
