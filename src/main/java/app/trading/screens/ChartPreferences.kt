/*
 * Keeps the chart time frame, chart type and option type as enum preferences in the
 * preferences.chart store, each with its own default and the full set of allowed values.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.charts.ChartType
import DorlaTor.OptionType
import app.prefs2.EnumPreference
import app.prefs.Migration
import app.prefs.PreferencesStore
import app.ohlc.CandleTimeFrame

class ChartPreferences : PreferencesStore("preferences.chart") {

    companion object

    /**
     * Defaults to one-second candles, and every CandleTimeFrame value is accepted.
     */
    var timeFrame by EnumPreference("time_frame_v2", CandleTimeFrame.ONE_SECOND, CandleTimeFrame.values().toSet())

    var chartType by EnumPreference("chart_type_v2", ChartType.MOUNTAIN, ChartType.values().toSet())

    var optionType by EnumPreference("option_type", OptionType.TURBO, OptionType.values().toSet())

    override fun createMigration(): Migration {
        return ChartPrefsMigration()
    }

}
