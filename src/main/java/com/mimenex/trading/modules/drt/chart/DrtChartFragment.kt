package com.mimenex.trading.modules.drt.chart

import app.chart.annotations.TradeResult
import app.chart.drt.SheetController
import app.chart.overtop.OvertopChartSurfaceView
import app.di3.ScreenComponentProvider
import app.expiration.ExpirationAnnotationVO
import com.mimenex.trading.modules.trading.charts.ChartFragment
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import drtchart.DrtOvertopChartSurfaceView
import presenters.PresenterFactory

/**
 * The DRT chart: candles with the expiration corridor and the line of the current DRT deal.
 * Driven by [DrtChartPresenter].
 */
class DrtChartFragment : ChartFragment<DrtChartFragment, DrtChartPresenter>(
    PresenterFactory { ScreenComponentProvider.requireValue().drtChartPresenter() }
) {

    private val drtSurface: SheetController
        get() = chartSurface as SheetController

    override fun createChartSurface(): StockChartSurface =
        SheetController(requireContext(), Y_AXIS_PADDING, Y_AXIS_PADDING)

    override fun createSeriesView(): OvertopChartSurfaceView<*, *> = DrtOvertopChartSurfaceView(requireContext())

    fun addExpiration(annotation: ExpirationAnnotationVO) {
        drtSurface.drawCorridor(annotation)
    }

    fun setAnnotation(tradeResult: TradeResult) {
        drtSurface.drawExpirationLine(tradeResult)
    }

    private companion object {
        /** Share of the Y range kept free above and below the quotes. */
        const val Y_AXIS_PADDING = 0.1
    }
}
