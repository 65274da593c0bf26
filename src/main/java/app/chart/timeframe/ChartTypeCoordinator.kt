/*
 * Keeps the chart's candle time frame consistent with the selected chart type and option type. The
 * current frame lives in a state flow seeded from the chart preferences, and every write through
 * timeFrame passes a change-detecting delegate that reports and saves it. Collecting timeFrameFlow
 * starts two observers on the shared scope: one moves candle-like charts off the one-second frame,
 * and the other forces one second when blitz appears. getTimeFrames applies the same rules to
 * build the list of choices.
 */
package app.chart.timeframe

import app.ohlc.CandleTimeFrame
import app.trading.screens.ChartPreferences
import chart.type.ui.ChartTypeManager
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.modules.trading.charts.ChartType
import solbeVia.onStartAndCompletion
import delegates.observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType

class ChartTypeCoordinator(
    private val scope: CoroutineScope,
    private val chartTypeController: ChartTypeManager,
    private val chartPrefs: ChartPreferences,
    private val tradingAnalytics: TradingAnalytics,
    private val userAnalyticProperties: ChartAnalyticsReporter,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
) {
    /**
     * Starts from the saved frame, so a new collector first receives the persisted value.
     */
    private val timeFrameState = MutableStateFlow(chartPrefs.timeFrame)

    // Observers run only while the flow is collected; the scope is cancelled when collection ends.
    val timeFrameFlow: Flow<CandleTimeFrame> = timeFrameState.onStartAndCompletion(
        onStart = {
            observeChartTypes()
            resetTimeFrameOnOptionType()
        },
        onCompletion = { cancelScope() },
    )

    // A changed time frame is reported to analytics and saved to the chart preferences.
    var timeFrame by timeFrameState.observable { prev, value ->
        if (value != prev) {
            // Assigning an equal value does nothing, so repeated resets produce no duplicate
            // analytics events or preference writes.
            userAnalyticProperties.reportChartTimeframe(value.analyticsName)
            tradingAnalytics.trackChangeChartTimeframe(value.analyticsName)
            chartPrefs.timeFrame = value
        }
    }

    /**
     * Blitz overrides the chart type entirely. Otherwise getValue throws for a chart type with no
     * map entry, so every ChartType that can reach this call needs one.
     */
    fun getTimeFrames() =
        if (currentOptionTypeUseCase.getCurrentOptionType() == OptionType.BLITZ) ONE_SECOND_ONLY
        else TIME_FRAMES_BY_CHART_TYPE.getValue(chartTypeController.chartType)

    // Candle-like charts have no one-second frame, so switch to the first frame they support.
    private fun observeChartTypes() {
        scope.launch {
            chartTypeController.chartTypeFlow
                .filter { chartType -> chartType in supportedChartTypes && timeFrame == CandleTimeFrame.ONE_SECOND }
                .collect {
                    // Assigning through timeFrame rather than the state flow keeps the reporting
                    // and saving. The target is the first entry after ONE_SECOND is removed, in
                    // CandleTimeFrame declaration order.
                    timeFrame = WITHOUT_ONE_SECOND.first()
                }
        }
    }

    private fun resetTimeFrameOnOptionType() {
        scope.launch {
            // Only blitz emissions act here, so leaving blitz does not restore the earlier frame.
            currentOptionTypeUseCase.optionTypes
                .filter { it == OptionType.BLITZ }
                .collect { timeFrame = CandleTimeFrame.ONE_SECOND }
        }
    }

    private fun cancelScope() {
        // Cancels the whole scope, including any job launched on it outside this class.
        scope.coroutineContext.cancel()
    }

    companion object {
        /**
         * Matches exactly the chart types mapped to WITHOUT_ONE_SECOND below.
         */
        private val supportedChartTypes = setOf(
            ChartType.CANDLE_STICK,
            ChartType.BAR,
            ChartType.HEIKIN_ASHI,
        )

        private val ONE_SECOND_ONLY = listOf(CandleTimeFrame.ONE_SECOND)

        private val ALL_TIME_FRAMES = CandleTimeFrame.entries

        /**
         * A new list in declaration order, so first() in observeChartTypes depends on the enum's
         * order.
         */
        private val WITHOUT_ONE_SECOND = buildList {
            addAll(CandleTimeFrame.entries)
            remove(CandleTimeFrame.ONE_SECOND)
        }

        private val TIME_FRAMES_BY_CHART_TYPE = mapOf(
            ChartType.MOUNTAIN to ALL_TIME_FRAMES,
            ChartType.LINE to ALL_TIME_FRAMES,
            ChartType.CANDLE_STICK to WITHOUT_ONE_SECOND,
            ChartType.BAR to WITHOUT_ONE_SECOND,
            ChartType.HEIKIN_ASHI to WITHOUT_ONE_SECOND,
        )
    }
}
