package app.chart.settings

import assets.tabs.ElleLorController
import kotlinx.coroutines.CoroutineScope

/**
 * The trading module's chart settings controller (AssetTabItem.provideChartSettingsController): the
 * current asset tab's source and the chart settings controller, in the trading scope. It is not the
 * chart settings storage (ChartSettingsStore). It keeps what it is built with; nothing in the app
 * calls it yet.
 */
class ChartSettingsTabSync(
    private val scope: CoroutineScope,
    private val currentAssetTabUseCase: ElleLorController,
    private val chartSettingsUseCase: ChartSettingsController,
)
