/*
 * Forwards each emitted ChartType straight to the presenter's setChartType, one call per emission.
 */
package com.mimenex.trading.modules.trading.charts

import kotlinx.coroutines.flow.FlowCollector

internal class ChartTypeCallback(private val presenter: ChartPresenter<*>) : FlowCollector<ChartType> {
    override suspend fun emit(value: ChartType) {
        presenter.setChartType(value)
    }
}
