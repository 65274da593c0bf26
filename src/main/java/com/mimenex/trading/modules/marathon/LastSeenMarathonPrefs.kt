/*
 * Stores a single nullable string, the last seen marathon id, in the "preferences.marathon"
 * preferences store.
 */
package com.mimenex.trading.modules.marathon

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class LastSeenMarathonPrefs :
    PreferencesStore(
        "preferences.marathon"
    ) {
    private val lastSeenMarathonIdDelegate =
        PrimitivePreference<String?>(
            key = "last_seen_marathon_id",
            defaultValue = null,
            String::class
        )

    /**
     * Reads null until a value is first assigned.
     */
    var lastSeenMarathonId by lastSeenMarathonIdDelegate

    companion object
}
