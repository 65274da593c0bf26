/*
 * Works out which chart types can be offered for the option type that ExpirationOptionSource
 * reports. It does this either once from the current value, or continuously as a flow mapped from
 * its option type stream. Both paths share one filter, so they agree for the same option type, and
 * a null or non-Blitz type keeps every entry.
 */
package chart.type.ui

import com.mimenex.trading.modules.trading.charts.ChartType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType

/**
 * Filters the chart types available for an option type.
 *
 * For the Blitz option type only Mountain and Line are returned.
 */
class ChartTypeFilter(
    private val currentOptionTypeUseCase: ExpirationOptionSource,
) {

    /**
     * The getter builds a new mapped flow on each access.
     */
    val allowedTypesFlow: Flow<List<ChartType>>
        get() = currentOptionTypeUseCase.optionTypes
            .map { allowedTypesFor(it) }

    fun getCurrentAllowedTypes(): List<ChartType> {
        return allowedTypesFor(currentOptionTypeUseCase.getCurrentOptionType())
    }

    private fun allowedTypesFor(optionType: OptionType?): List<ChartType> {
        return filterTypes(
            chartTypes = ChartType.entries,
            optionType = optionType
        )
    }

    private fun filterTypes(
        chartTypes: List<ChartType>,
        optionType: OptionType?,
    ): List<ChartType> {
        val result = arrayListOf<ChartType>()
        chartTypes.forEach { chartType ->
            if (optionType == OptionType.BLITZ) {
                if (BLITZ_TYPES.contains(chartType).not()) {
                    return@forEach
                }
            }
            result.add(chartType)
        }
        return result
    }

    companion object {
        /**
         * Its own order is ignored, because results follow the declaration order of
         * ChartType.entries.
         */
        val BLITZ_TYPES: List<ChartType> = listOf(
            ChartType.MOUNTAIN,
            ChartType.LINE,
        )
    }
}
