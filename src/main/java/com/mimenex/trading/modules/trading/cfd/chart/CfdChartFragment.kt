package com.mimenex.trading.modules.trading.cfd.chart

import app.chart.overtop.CfdChartSurfaceView
import app.chart.overtop.OvertopChartSurfaceView
import app.di3.ScreenComponentProvider
import com.ixvevio.charting.visuals.IxveVioSurface
import com.mimenex.trading.modules.trading.charts.ChartFragment
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import presenters.PresenterFactory

/**
 * The CFD chart: candles with the user's open CFD deals drawn over them. Driven by
 * [CfdChartPresenter].
 */
class CfdChartFragment : ChartFragment<CfdChartFragment, CfdChartPresenter>(
    PresenterFactory { ScreenComponentProvider.requireValue().cfdChartPresenter() }
) {

    /** The surface the deals are tracked on. */
    val bindingProperty: IxveVioSurface
        get() = chartSurface

    override fun createChartSurface(): StockChartSurface =
        CfdChartSurface(requireContext(), Y_AXIS_PADDING, Y_AXIS_PADDING)

    override fun createSeriesView(): OvertopChartSurfaceView<*, *> = CfdChartSurfaceView(requireContext())

    private companion object {
        /** Share of the Y range kept free above and below the quotes. */
        const val Y_AXIS_PADDING = 0.1
    }
}
