/*
 * Stores two nullable hall-of-fame begin-date strings in the preferences store named by the
 * constructor argument. Each string lives in a PrimitivePreference that a public property
 * delegates to. The function pairs below expose the same values.
 */
package app.obrivex

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class HallOfFamePreferences : PreferencesStore("preferences.hall_of_fame") {
    companion object

    /**
     * A null default means the date reads as null until something first writes it.
     */
    private val lastSeenHallOfFamePref =
        PrimitivePreference<String?>(
            key = "last_seen_hall_of_fame_begin_date",
            defaultValue = null,
            kClass = String::class
        )

    var lastSeenHallOfFameBeginDate: String? by lastSeenHallOfFamePref

    private val lastShownHallOfFamePref =
        PrimitivePreference<String?>(
            key = "last_shown_hall_of_fame_modal_begin_date",
            defaultValue = null,
            kClass = String::class
        )

    var lastShownHallOfFameModalBeginDate: String? by lastShownHallOfFamePref

    // The repository reads and writes the dates through functions; they are the properties above.
    @JvmName("readLastSeenHallOfFameBeginDate")
    fun getLastSeenHallOfFameBeginDate(): String? = lastSeenHallOfFameBeginDate

    /**
     * Kotlin already gives each property a JVM getter and setter named get…/set…. Without these
     * JvmName renames, these functions would clash with those signatures.
     */
    @JvmName("writeLastSeenHallOfFameBeginDate")
    fun setLastSeenHallOfFameBeginDate(date: String?) {
        lastSeenHallOfFameBeginDate = date
    }

    @JvmName("readLastShownHallOfFameModalBeginDate")
    fun getLastShownHallOfFameModalBeginDate(): String? = lastShownHallOfFameModalBeginDate

    @JvmName("writeLastShownHallOfFameModalBeginDate")
    fun setLastShownHallOfFameModalBeginDate(date: String?) {
        lastShownHallOfFameModalBeginDate = date
    }
}
