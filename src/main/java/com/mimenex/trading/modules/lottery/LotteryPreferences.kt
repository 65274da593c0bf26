package com.mimenex.trading.modules.lottery

import app.prefs2.PrimitivePreference
import app.prefs.PreferencesStore

/**
 * Service that provides access to the app preferences for Lottery
 */
class LotteryPreferences() : PreferencesStore("preferences.lottery") {

    /**
     * Null when no lottery id has been stored yet.
     */
    var lastSeenLotteryId: String? by PrimitivePreference("last_seen_lottery_id", null, String::class)

    companion object
}
