/*
 * Hands each emitted crosshair modifier to the presenter's chart fragment through
 * setSelectedChartType, and drops it while chartFragment is null.
 */
package com.mimenex.trading.modules.trading.charts

import crosshair.CrosshairModifierVO
import kotlinx.coroutines.flow.FlowCollector

internal class ChartUpdateConsumer<T>(private val presenter: ChartPresenter<T>) : FlowCollector<CrosshairModifierVO> {
    override suspend fun emit(value: CrosshairModifierVO) {
        (presenter.chartFragment as ChartFragment<*, *>?)?.setSelectedChartType(value)
    }
}
