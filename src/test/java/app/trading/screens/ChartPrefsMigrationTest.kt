package app.trading.screens

import androidx.core.content.edit
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.trading.charts.ChartType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Chart type and time frame saved as ordinals by old versions carry over to the current keys. */
@RunWith(AppHostRunner::class)
class ChartPrefsMigrationTest {

    @Test
    fun oldOrdinalSettingsAreMovedOnceAndOnlyFromVersionsBefore11() {
        val prefs = ChartPreferences()
        prefs.preferences.edit(commit = true) {
            putInt("chart_type", ChartType.CANDLE_STICK.ordinal)
            putInt("time_frame", CandleTimeFrame.FIVE_MINUTES.ordinal)
        }

        // A store already at version 11 is left alone.
        prefs.createMigration().migrate(prefs, 11)
        assertEquals(ChartType.MOUNTAIN, prefs.chartType)

        prefs.createMigration().migrate(prefs, 10)
        assertEquals(ChartType.CANDLE_STICK, prefs.chartType)
        assertEquals(CandleTimeFrame.FIVE_MINUTES, prefs.timeFrame)
        assertEquals(-1, prefs.preferences.getInt("chart_type", -1))

        // A second run finds the old keys cleared and keeps the current values.
        prefs.chartType = ChartType.LINE
        prefs.createMigration().migrate(prefs, 10)
        assertEquals(ChartType.LINE, prefs.chartType)
    }
}
