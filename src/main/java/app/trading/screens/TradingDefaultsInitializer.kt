package app.trading.screens

import chart.type.ui.ChartTypeManager
import app.trading.lifecycle.TradingLifecycleObserver
import app.session.UserSessionUseCase
import app.chart.timeframe.ChartTypeCoordinator

class TradingDefaultsInitializer(
    private val userSessionUseCase: UserSessionUseCase,
    private val chartTypeController: ChartTypeManager,
    private val timeFrameController: ChartTypeCoordinator,
    private val tradingDefaultSettingsConfig: TradingChartsProvider,
) : TradingLifecycleObserver {

    private var defaultsApplied = false

    // Applies the default time frame and chart type for authorized users or on first launch
    override fun onResume() {
        // Skips when the defaults were already applied, or when the user is neither authorized
        // nor on first launch. Either condition alone applies the defaults.
        if (defaultsApplied) return
        if (!userSessionUseCase.isAuthorized() && !userSessionUseCase.isFirstAppLaunch()) return

        // Runs on the first qualifying resume only, so later user choices are kept.
        defaultsApplied = true
        timeFrameController.timeFrame = tradingDefaultSettingsConfig.chartData
        chartTypeController.chartType = tradingDefaultSettingsConfig.chartConfig
    }
}
