/*
 * Moves the chart type and time frame, which were stored as raw enum ordinals, into the typed
 * ChartPreferences properties when upgrading from a version below 11. migrate casts the store to
 * ChartPreferences, so any other store type throws. For each key it reads the int, maps it to an
 * enum constant through that enum's values() array, and then clears the key.
 */
package app.trading.screens

import androidx.core.content.edit
import app.ohlc.CandleTimeFrame
import app.prefs.Migration
import app.prefs.PreferencesStore
import com.mimenex.trading.modules.trading.charts.ChartType

class ChartPrefsMigration : Migration {
    override fun migrate(prefs: PreferencesStore, oldVersion: Int) {
        if (oldVersion < 11) {
            val chartPrefs = prefs as ChartPreferences
            chartPrefs.migrateIntPref("chart_type") {
                prefs.applyChartType(it)
            }
            chartPrefs.migrateIntPref("time_frame") {
                prefs.applyTimeFrame(it)
            }
        }
    }

    // Passes a stored ordinal to onUpdate once, then resets the key to -1 (no value).
    private fun ChartPreferences.migrateIntPref(
        id: String,
        onUpdate: (Int) -> Unit,
    ) {
        val value = preferences.getInt(id, -1)
        if (value != -1) {
            onUpdate(value)
            // Writing -1 marks the key as consumed, so running the migration again finds no value
            // and leaves the property unchanged.
            preferences.edit { putInt(id, -1) }
        }
    }

    private fun PreferencesStore.applyChartType(ordinal: Int) {
        (this as ChartPreferences).chartType = ChartType.values()[ordinal]
    }

    private fun PreferencesStore.applyTimeFrame(ordinal: Int) {
        (this as ChartPreferences).timeFrame = CandleTimeFrame.values()[ordinal]
    }

    companion object
}
