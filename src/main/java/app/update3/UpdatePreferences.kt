/*
 * Saves a version string with the local date it was saved, and reports whether no date is stored
 * or the stored day differs from today.
 */
package app.update3

import app.prefs.PreferencesStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UpdatePreferences: PreferencesStore("preferences.update") {

    companion object {}

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun getVersionInfo(): String? {
        return preferences.getString("version.info", null)
    }

    fun saveVersionInfo(info: String) {
        preferences.edit()
                .putString("version.info", info)
                .putString("version.date", dateFormat.format(Date()))
                .apply()
    }

    fun isCheckNeededToday(): Boolean {
        val todayDate = dateFormat.format(Date())
        // Days compare as yyyy-MM-dd strings, so a save at 23:59 and a call at 00:01 count as
        // different days.
        return !preferences.contains("version.date") || preferences.getString("version.date", todayDate) != todayDate
    }
}
