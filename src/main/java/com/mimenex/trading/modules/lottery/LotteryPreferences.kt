package com.mimenex.trading.modules.lottery

import delegates.PreferenceDelegate
import app.prefs.PreferencesStore

/**
 * Service that provides access to the app preferences for Lottery
 */
class LotteryPreferences() : PreferencesStore("preferences.lottery") {

    /**
     * Null when no lottery id has been stored yet.
     */
    var lastSeenLotteryId: String? by PreferenceDelegate("last_seen_lottery_id", null, String::class)

    companion object
}
