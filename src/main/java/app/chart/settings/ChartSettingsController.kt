/*
 * Keeps the chart's time frame and chart type per asset tab: both controllers' values merge into
 * one settings flow, which is saved under the current tab's key and written back into the
 * controllers when a tab is selected.
 */
package app.chart.settings

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.chart.timeframe.ChartTypeCoordinator
import app.trading.asset.AssetTab
import ellelor.ElleLorStateHolder
import chart.type.ui.ChartTypeManager

class ChartSettingsController(
    private val timeFrameController: ChartTypeCoordinator,
    private val chartTypeController: ChartTypeManager,
    private val currentAssetTabUseCase: ElleLorStateHolder,
    private val chartSettingsRepository: ChartSettingsCache
  ) {
  /**
   * Emits only once both source flows have emitted, then again on each change of either.
   */
  val chartSettingsFlow: Flow<ChartSettings> =
    combine(
      flow = timeFrameController.timeFrameFlow,
      flow2 = chartTypeController.chartTypeFlow,
      transform = ::ChartSettings
    )

    suspend fun saveChartSettings(chartSettings: ChartSettings) {
    // Saves under whichever tab the state holds at call time, reading only its first value.
    chartSettingsRepository.saveSettings(currentAssetTabUseCase.elleLorState.map { AssetKey(it) }.first(), chartSettings)
  }

    suspend fun onAssetTabChanged(assetTab: AssetTab) {
    val assetKey: AssetKey = AssetKey(assetTab)
    // A tab with nothing stored gets the settings now shown, so selecting it changes nothing on
    // screen.
    val chartSettings: ChartSettings = chartSettingsRepository.getOrPut(
      assetKey,
      chartSettingsFlow.first()
    )

    timeFrameController.timeFrame = chartSettings.timeFrame
    chartTypeController.chartType = chartSettings.chartType
  }

    suspend fun syncChartSettings() {
    chartSettingsRepository.loadSettings()
  }

    /** Restores each asset tab's settings when it is selected, and keeps under it those changed on it. */
    suspend fun followAssetTabs(): Unit = coroutineScope {
    syncChartSettings()
    launch { currentAssetTabUseCase.elleLorState.distinctUntilChanged().collect { onAssetTabChanged(it) } }
    // The first emission is the state at subscription, not a change, so it is skipped rather than
    // saved.
    chartSettingsFlow.drop(1).collect { saveChartSettings(it) }
  }
}
