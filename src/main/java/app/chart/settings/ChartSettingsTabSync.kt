package app.chart.settings

import assets.tabs.ElleLorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The trading module's chart settings controller (AssetTabItem.provideChartSettingsController): the
 * current asset tab's source and the chart settings controller, in the trading scope. It is not the
 * chart settings storage (ChartSettingsStore). From the trade room's start the chart's type and time
 * frame follow the asset tab: each tab keeps its own.
 */
class ChartSettingsTabSync(
    private val scope: CoroutineScope,
    private val currentAssetTabUseCase: ElleLorController,
    private val chartSettingsUseCase: ChartSettingsController,
) : app.trading.lifecycle.TradingLifecycleObserver {

    override fun onCreate() {
        scope.launch { chartSettingsUseCase.followAssetTabs() }
    }
}
