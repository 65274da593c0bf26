/*
 * Handles indicator actions by id. Opening settings looks up the indicator's config key and
 * replaces the sheet screen. Removal is passed on to the indicators manager.
 */
package app.chart.indicators2

import app.indicator.config.IndicatorConfigsManager
import app.sheet.SheetController
import com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorScreen

internal class IndicatorSettingsCoordinator(
    private val sheetController: SheetController,
    private val indicatorsManager: ChartIndicatorsManager,
    private val indicatorConfigsUseCase: IndicatorConfigsManager
) {

    fun showSettings(id: Int) {
        // On a Map, getValue throws NoSuchElementException for an id with no available config.
        val indicatorType = indicatorConfigsUseCase.getAvailableConfigs().getValue(id).key
        sheetController.replaceScreen(IndicatorScreen(key = indicatorType, indicatorId = id))
    }

    fun removeIndicator(id: Int) {
        // The manager removes the indicator and its stored settings together.
        indicatorsManager.removeIndicatorAndSettings(id)
    }
}
