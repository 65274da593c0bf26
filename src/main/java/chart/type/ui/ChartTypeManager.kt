/*
 * Holds the selected chart type in a state flow seeded from saved preferences, and reports and
 * saves each value assigned through chartType. chartTypeFlow hooks startTracking and stopTracking
 * via onStartAndCompletion; tracking forces Mountain when Blitz options arrive with an unsupported
 * chart type, and that assignment is reported and saved like any other.
 */
package chart.type.ui

import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.common.analitycs.UserAnalyticProperties
import com.mimenex.trading.modules.trading.charts.ChartType
import flowutils.flowProperty
import flowutils.onStartAndCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import app.trading.screens.ChartPreferences

class ChartTypeManager(
    private val scope: CoroutineScope,
    private val chartPrefs: ChartPreferences,
    private val tradingAnalytics: TradingAnalytics,
    private val userAnalyticProperties: UserAnalyticProperties,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
) {
    private val chartTypeState: MutableStateFlow<ChartType> = MutableStateFlow(chartPrefs.chartType)
    val chartTypeFlow = chartTypeState
        .onStartAndCompletion(
            onStart = { startTracking() },
            onCompletion = { stopTracking() },
        )

    /**
     * The block receives a ChartType, reports its key to both analytics sinks and then writes it
     * to preferences.
     */
    var chartType: ChartType by chartTypeState.flowProperty {
        tradingAnalytics.trackChangeChartType(it.key)
        userAnalyticProperties.reportChartType(it.key)
        chartPrefs.chartType = it
    }

    private fun stopTracking() {
        // Cancels the whole scope's job, which also stops the option-type collector launched in
        // startTracking.
        scope.coroutineContext.cancel()
    }

    private fun startTracking() {
        scope.launch {
            currentOptionTypeUseCase.optionTypes
                // Blitz allows only some chart types, so fall back to Mountain otherwise
                .filter { it.checkSwitchToMountain }
                .collect { chartType = ChartType.MOUNTAIN }
        }
    }

    /**
     * A null option type yields false, so only Blitz with a chart type outside BLITZ_TYPES
     * triggers the fallback.
     */
    private val OptionType?.checkSwitchToMountain: Boolean
        get() = this == OptionType.BLITZ && chartType !in ChartTypeFilter.BLITZ_TYPES
}
