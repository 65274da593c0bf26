/*
 * Maps stored indicator configs to view objects, forwards per-id changes to the chart indicator
 * manager and checks add limits, holding no state between calls.
 */
package app.indicators

import app.chart.indicators2.ChartIndicatorsManager
import app.chart.indicators2.IndicatorChartType
import app.indicator.AvailableIndicatorsProvider
import app.indicator.config.IndicatorConfigsManager

class IndicatorsController(
    private val indicatorsManager: ChartIndicatorsManager,
    private val activeIndicatorMapper: ActiveIndicatorMapper,
    private val indicatorConfigsUseCase: IndicatorConfigsManager,
    private val availableIndicatorsProvider: AvailableIndicatorsProvider
) {
    /**
     * The result is in the reverse of config order, so configs A, B, C give C, B, A.
     */
    fun getActiveIndicators(): List<ActiveIndicatorVO> {
        return indicatorConfigsUseCase.getAvailableConfigs()
            .map { (id, config) ->
                activeIndicatorMapper.createActiveIndicator(id, config)
            }
            .asReversed()
    }

    fun hideIndicator(chartIndicatorId: Int) {
        indicatorsManager.toggleIndicator(chartIndicatorId)
    }

    fun showIndicator(chartIndicatorId: Int) {
        indicatorsManager.removeIndicatorAndSettings(chartIndicatorId)
    }

    fun getIndicatorCount(): Int {
        return indicatorConfigsUseCase.getAvailableConfigs().size
    }

    /**
     * False for any non-technical indicator; for a technical one, true once 3 technical indicators
     * are counted, so 2 gives false.
     */
    fun isTechnicalLimitReached(key: String): Boolean {
        val indicator = availableIndicatorsProvider.findByKey(key)
        return indicator.type == IndicatorChartType.TECHNICAL &&
                indicatorsManager.countIndicatorsOfType(IndicatorChartType.TECHNICAL) >= 3
    }

    /**
     * Counts from the chart manager, not the config list; 5 gives false and 6 gives true.
     */
    fun isIndicatorLimitReached() : Boolean {
        return indicatorsManager.getIndicatorCount() >= 6
    }

    companion object
}
