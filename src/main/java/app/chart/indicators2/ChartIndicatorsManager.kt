/*
 * Keeps an asset's user-configured indicator series and system series filled with candle data for
 * the current time frame. Series live in two maps keyed by id. Each creation pulls cached candles
 * from MarketDataCache, and the quotes listener then pushes later batches into every series.
 * Visibility of user indicators is saved through IndicatorConfigsManager, and the names of visible
 * ones are reported after each add or remove. The chart learns of changes through
 * ManipulatorRegistry: notifyChange on creation, notifyStart after a settings update and notifyEnd
 * on removal.
 */
package app.chart.indicators2

import app.indicator.AvailableIndicatorsProvider
import app.indicator.IndicatorType
import app.ohlc.OhlcQuote
import app.ohlc.MarketDataCache
import app.ohlc.MarketDataCache.CandlesListener
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalChaosBandsSettings
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalsSettings
import app.indicator.config.IndicatorConfigsManager
import app.chart.indicators2.SeriesFactory
import app.chart.indicators2.SeriesType
import beldeTec.AdxSettings
import beldeTec.AlligatorSettings
import beldeTec.AtrSettings
import beldeTec.AwesomeSettings
import beldeTec.BollingerSettings
import beldeTec.CciSettings
import beldeTec.EmptySettings
import beldeTec.IndicatorSettings
import beldeTec.MacdSettings
import beldeTec.MomentumSettings
import beldeTec.MovingAverageSettings
import beldeTec.ParabolicSarSettings
import beldeTec.RsiSettings
import beldeTec.ScalpProSettings
import beldeTec.StochasticSettings

class ChartIndicatorsManager(
    private val indicatorFactory: IndicatorFactory,
    private val systemIndicatorFactory: SeriesFactory,
    private val tradingAnalytics: TradingAnalytics,
    private val userAnalyticProperties: ChartAnalyticsReporter,
    private val quotesDataManager: MarketDataCache,
    private val indicatorChartRouter: ManipulatorRegistry,
    private val systemIndicatorChartRouter: ManipulatorRegistry,
    private val indicatorConfigsUseCase: IndicatorConfigsManager,
    private val availableIndicatorsProvider: AvailableIndicatorsProvider,
    private var currentTimeFrame: CandleTimeFrame,
) {
    /**
     * Lateinit, so every method that reads it throws UninitializedPropertyAccessException until
     * setAssetRic or reloadForAsset has run. This includes the quotes listener if a callback
     * arrives first.
     */
    private lateinit var assetRic: String
    /**
     * User indicators are stored under the series id, but visibility and removal use the config
     * id, so the code relies on the two being equal.
     */
    private val indicators = mutableMapOf<Int, ChartSeries>()
    /**
     * System series have no config entry. They are never reported to analytics and are left alone
     * by clearIndicators.
     */
    private val systemIndicators = mutableMapOf<Int, ChartSeries>()

    /**
     * update indicators on quotes
     */
    private val quotesListener =
        CandlesListener { ric: String, timeFrame: CandleTimeFrame, ohlcQuoteList: List<OhlcQuote> ->
            if (currentTimeFrame == timeFrame && assetRic == ric) {
                // Batches for another ric or time frame are dropped, so a listener still attached
                // to a previous asset cannot mix its candles into the current series.
                indicators.forEach { (_: Int, indicator: ChartSeries) ->
                    updateIndicator(indicator, ric, timeFrame, ohlcQuoteList)
                }
                systemIndicators.forEach { (_: Int, indicator: ChartSeries) ->
                    updateIndicator(indicator, ric, timeFrame, ohlcQuoteList)
                }
            }
        }

    private fun updateIndicator(
        indicator: ChartSeries,
        ric: String,
        timeFrame: CandleTimeFrame,
        ohlcQuoteList: List<OhlcQuote>
    ) {
        // A batch of more than one candle is treated as a reload, and the full cached list is
        // fetched again instead of using the batch. For example, 300 candles lead to
        // replaceOhlcs(getCandles), while 1 candle is appended. An empty batch also goes to
        // appendOhlcs.
        if (ohlcQuoteList.size > 1) {
            indicator.replaceOhlcs(quotesDataManager.getCandles(ric, timeFrame))
        } else {
            indicator.appendOhlcs(ohlcQuoteList)
        }
    }

    /**
     * The series is stored before the router is notified, and it already holds candles for the
     * current asset and time frame by then.
     */
    private fun createSystemIndicator(type: SeriesType) {
        systemIndicatorFactory.createSeries(type, currentTimeFrame).let {
            systemIndicators[it.id] = it
            it.replaceOhlcs(quotesDataManager.getCandles(assetRic, currentTimeFrame))
            systemIndicatorChartRouter.notifyChange(it)
        }
    }

    /**
     * Used when toggling a config that is already stored. createIndicator marks the config visible
     * before the report runs, so the new name is included.
     */
    private fun addAndPublish(id: Int) {
        //add to chart
        createIndicator(id)
        //publish user properties
        publishVisibleIndicators()
    }

    private fun removeIndicator(id: Int) {
        val removed = indicators.remove(id)
        // Only hides the config and keeps its settings for a later toggle.
        // removeIndicatorAndSettings, by contrast, deletes the config.
        indicatorConfigsUseCase.setVisibility(id, false)
        removed?.let {
            indicatorChartRouter.notifyEnd(it)
        }
        publishVisibleIndicators()
    }

    private fun publishVisibleIndicators() {
        // getValue throws if a series id has no config, so every key in indicators must exist in
        // the available configs.
        val indicatorsNames = indicators.asSequence()
            .filter { (id, _) ->
                indicatorConfigsUseCase.getAvailableConfigs().getValue(id).visibility
            }
            .map { (_, indicator) ->
                indicator.name
            }.toList()
        userAnalyticProperties.reportChartIndicators(indicatorsNames)
    }

    private fun createIndicator(id: Int) {
        // Chain of lookups: the config id gives the key, the key gives the IndicatorType, and the
        // type picks the settings class to load for this id.
        val indicatorConfig = indicatorConfigsUseCase.getAvailableConfigs().getValue(id)
        val indicatorType = availableIndicatorsProvider.findByKey(indicatorConfig.key)
        val indicatorSettings = indicatorType.findSettings(id)
        indicatorFactory.createIndicator(id, indicatorType, indicatorSettings, currentTimeFrame)
            .let {
                indicators[it.id] = it
                // Saved visibility is what reloadForAsset uses to decide which indicators to
                // recreate.
                indicatorConfigsUseCase.setVisibility(id, true)
                it.replaceOhlcs(quotesDataManager.getCandles(assetRic, currentTimeFrame))
                indicatorChartRouter.notifyChange(it)
            }
    }

    fun stopIndicators() {
        // Calls onInit on every series in both maps. The maps are kept, so the series can be
        // refilled later.
        indicators.forEach { (_, chartSeries) -> chartSeries.onInit() }
        systemIndicators.forEach { (_, chartSeries) -> chartSeries.onInit() }
    }

    /**
     * Counts user indicators only. System series are not included.
     */
    fun countIndicatorsOfType(type: IndicatorChartType) =
        indicators.values.count { it.ohlcSource.type == type }

    /**
     * As a when expression this must cover every IndicatorType. Adding a type without a branch
     * breaks compilation. Settings are read per config id, so two indicators of the same type can
     * hold different settings.
     */
    fun IndicatorType.findSettings(id: Int): IndicatorSettings = when (this) {
        IndicatorType.SCALP_PRO -> indicatorConfigsUseCase.getSettings(
            id,
            ScalpProSettings::class.java
        )
        // This type has no adjustable parameters, so it loads EmptySettings.
        IndicatorType.SOCIAL_TRADING -> indicatorConfigsUseCase.getSettings(
            id,
            EmptySettings::class.java
        )
        IndicatorType.ALLIGATOR -> indicatorConfigsUseCase.getSettings(
            id,
            AlligatorSettings::class.java
        )
        IndicatorType.BOLLINGER_BANDS -> indicatorConfigsUseCase.getSettings(
            id,
            BollingerSettings::class.java
        )
        IndicatorType.MOVING_AVERAGE -> indicatorConfigsUseCase.getSettings(
            id,
            MovingAverageSettings::class.java
        )
        IndicatorType.PARABOLIC_SAR -> indicatorConfigsUseCase.getSettings(
            id,
            ParabolicSarSettings::class.java
        )
        IndicatorType.FRACTALS -> indicatorConfigsUseCase.getSettings(
            id,
            FractalsSettings::class.java
        )
        IndicatorType.FRACTAL_CHAOS_BANDS -> indicatorConfigsUseCase.getSettings(
            id,
            FractalChaosBandsSettings::class.java
        )
        IndicatorType.RELATIVE_STRENGTH_INDEX -> indicatorConfigsUseCase.getSettings(
            id,
            RsiSettings::class.java
        )
        IndicatorType.MACD -> indicatorConfigsUseCase.getSettings(
            id,
            MacdSettings::class.java
        )
        IndicatorType.CCI -> indicatorConfigsUseCase.getSettings(
            id,
            CciSettings::class.java
        )
        IndicatorType.STOCHASTIC -> indicatorConfigsUseCase.getSettings(
            id,
            StochasticSettings::class.java
        )
        IndicatorType.ATR -> indicatorConfigsUseCase.getSettings(
            id,
            AtrSettings::class.java
        )
        IndicatorType.ADX -> indicatorConfigsUseCase.getSettings(
            id,
            AdxSettings::class.java
        )
        IndicatorType.AWESOME -> indicatorConfigsUseCase.getSettings(
            id,
            AwesomeSettings::class.java
        )
        IndicatorType.MOMENTUM -> indicatorConfigsUseCase.getSettings(
            id,
            MomentumSettings::class.java
        )
    }

    fun addSystemIndicator(systemIndicatorType: SeriesType) {
        createSystemIndicator(systemIndicatorType)
    }

    fun setTimeFrame(timeFrame: CandleTimeFrame) {
        // Stored first so that later creations use the new frame. Both maps are then refilled from
        // the cache for the current asset.
        currentTimeFrame = timeFrame
        indicators.forEach { (_, value: ChartSeries) ->
            value.setTimeFrame(timeFrame)
            value.replaceOhlcs(quotesDataManager.getCandles(assetRic, timeFrame))
        }
        systemIndicators.forEach { (_, value: ChartSeries) ->
            value.setTimeFrame(timeFrame)
            value.replaceOhlcs(quotesDataManager.getCandles(assetRic, timeFrame))
        }
    }

    fun subscribeQuotes(ric: String) {
        // The same listener instance must be passed to unsubscribeQuotes for removal to match.
        quotesDataManager.addCandlesListener(ric, quotesListener)
    }

    fun getIndicatorCount(): Int {
        return indicators.size
    }

    fun setAssetRic(assetRic: String) {
        // Refills every existing series for the new asset but sends no router notification.
        this.assetRic = assetRic
        indicators.forEach { (_, value) ->
            value.replaceOhlcs(quotesDataManager.getCandles(assetRic, currentTimeFrame))
        }
        systemIndicators.forEach { (_, value) ->
            value.replaceOhlcs(quotesDataManager.getCandles(assetRic, currentTimeFrame))
        }
    }

    fun clearIndicators() {
        // Each series is emptied and ended on the chart before the map is cleared. Saved
        // visibility stays set, so a later reloadForAsset brings these indicators back.
        indicators.forEach { (_, value) ->
            value.clear()
            indicatorChartRouter.notifyEnd(value)
        }
        indicators.clear()
    }

    fun clearSystemIndicators() {
        systemIndicators.forEach { (_, value) ->
            value.clear()
            systemIndicatorChartRouter.notifyEnd(value)
        }
        systemIndicators.clear()
    }

    /**
     * Stores a new config with visibility false. createIndicator then sets it to true, displays
     * it, and reports an enable event under the series name. Existing indicators are not removed
     * here.
     */
    fun replaceIndicator(indicatorType: IndicatorType, indicatorSettings: IndicatorSettings) {
        //add to storage
        val id = indicatorConfigsUseCase.add(indicatorType, false, indicatorSettings)
        //add to chart
        createIndicator(id)
        //publish user properties
        indicators[id]?.name?.let {
            tradingAnalytics.trackEnableIndicator(it)
        }
        publishVisibleIndicators()
    }

    fun unsubscribeQuotes(assetRic: String) {
        quotesDataManager.removeCandlesListener(assetRic, quotesListener)
    }

    /**
     * Matches configs by key, hidden ones included. Each match is removed separately, so two MACD
     * configs cause two removals and two analytics reports.
     */
    fun removeIndicatorsOfType(indicator: IndicatorType) {

        val indicatorsMap = indicatorConfigsUseCase.getAvailableConfigs()
        val indicatorsFiltered = indicatorsMap.filterValues { indicator.key == it.key }
        indicatorsFiltered
            .map { it.key }
            .forEach(::removeIndicatorAndSettings)
    }


    fun toggleIndicator(id: Int) {
        // Throws if the id has no config. A visible config is hidden, and a hidden one is created
        // and reported.
        val isVisible = indicatorConfigsUseCase.getAvailableConfigs().getValue(id).visibility
        if (isVisible) removeIndicator(id) else addAndPublish(id)
    }

    fun removeIndicatorAndSettings(id: Int) {
        // Deletes the stored config as well. A config that was hidden (not in the map) is still
        // deleted and still reported.
        val removed = indicators.remove(id)
        indicatorConfigsUseCase.remove(id)
        removed?.let {
            indicatorChartRouter.notifyEnd(it)
        }
        publishVisibleIndicators()
    }

    fun reloadForAsset(ric: String, timeFrame: CandleTimeFrame) {
        // Both maps are emptied first, so setTimeFrame below only updates the current frame.
        // System series are not recreated here, so the caller must add them again.
        clearIndicators()
        clearSystemIndicators()

        assetRic = ric
        setTimeFrame(timeFrame)

        // Rebuilds one series for each config saved as visible, using the new asset and frame,
        // then sends a single report.
        indicatorConfigsUseCase.getAvailableConfigs().forEach { (id, config) ->
            if (config.visibility) {
                createIndicator(id)
            }
        }

        publishVisibleIndicators()
    }

    fun updateIndicatorSettings(id: Int, indicatorSettings: IndicatorSettings) {
        // Settings are saved even for a hidden indicator. Only a displayed one is updated at once,
        // refilled from the cache and restarted on the chart.
        indicatorConfigsUseCase.updateSettings(id, indicatorSettings)
        indicators[id]?.let {
            it.applySettings(indicatorSettings)
            it.replaceOhlcs(quotesDataManager.getCandles(assetRic, currentTimeFrame))
            indicatorChartRouter.notifyStart(it)
        }
    }
}
