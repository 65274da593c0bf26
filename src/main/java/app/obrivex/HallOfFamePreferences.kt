package app.obrivex

import app.prefs.BadgePrefsMigrations
import app.prefs2.PreferenceDelegate

class HallOfFamePreferences : BadgePrefsMigrations.PreferencesStore(name = "preferences.hall_of_fame") {
    companion object

    /**
     * Both values stay null until first written. The keys are persisted, so renaming one loses
     * dates users already stored.
     */
    private val lastSeenHallOfFamePref =
        PreferenceDelegate.PrimitivePreference.OptionalPref(
            key = "last_seen_hall_of_fame_begin_date",
            default = null,
            clazz = String::class
        )

    var lastSeenHallOfFameBeginDate: String? by lastSeenHallOfFamePref

    private val lastShownHallOfFamePref =
        PreferenceDelegate.PrimitivePreference.OptionalPref(
            key = "last_shown_hall_of_fame_modal_begin_date",
            default = null,
            clazz = String::class
        )

    var lastShownHallOfFameModalBeginDate: String? by lastShownHallOfFamePref
}
