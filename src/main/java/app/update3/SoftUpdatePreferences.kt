/*
 * Keeps one Long in the store named preferences.soft_update under a single key.
 */
package app.update3

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class SoftUpdatePreferences: PreferencesStore("preferences.soft_update") {

    companion object {}

    private val lastDisplayDelegate = PrimitivePreference<Long>(
        key = "soft.update.last.display.date",
        defaultValue = 0L,
        Long::class
    )

    /**
     * Reads 0 until first assigned; writes go through the delegate.
     */
    var lastDisplayTimeMs: Long by lastDisplayDelegate
}
