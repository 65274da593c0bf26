/*
 * Turns the manager's stream of chart types into a stream of the Int values that the icon mapper
 * returns for each emitted type.
 */
package chart.type.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChartTypeIndexSource(
    private val chartTypeController: ChartTypeManager,
    private val chartTypeMapper: ChartTypeIconMapper,
) {

    fun toIndexFlow(): Flow<Int> {
        return chartTypeController
            .chartTypeFlow
            .map { chartType -> chartTypeMapper.getIconRes(chartType) }
    }
}
