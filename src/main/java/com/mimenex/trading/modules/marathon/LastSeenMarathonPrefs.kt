package com.mimenex.trading.modules.marathon

class LastSeenMarathonPrefs :
    PreferenceStorage.Preferences(
        filename = "preferences.marathon"
    ) {
    /**
     * With a null default, lastSeenMarathonId reads null until a value is stored.
     */
    private val lastSeenMarathonIdDelegate =
        PreferenceDelegates.StringPreference(
            key = "last_seen_marathon_id",
            defaultValue = null,
            String::class
        )

    var lastSeenMarathonId by lastSeenMarathonIdDelegate

    companion object
}
