package com.mimenex.trading.modules.trading.bin.charts

import alvevo.ExpirationChartView
import app.chart.overtop.ChartSurfaceView
import app.chart.overtop.OvertopChartSurfaceView
import app.cytazo.CytaZoManager
import app.di3.ScreenComponentProvider
import app.expiration.ExpirationAnnotationVO
import com.mimenex.trading.modules.trading.charts.ChartFragment
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import presenters.PresenterFactory
import social.deals.SocialDeal

/**
 * The bin (options) chart: candles with the expiration corridor, the user's bin deals and the
 * labels of other traders' deals. Driven by [BinChartPresenter].
 */
class BinChartFragment : ChartFragment<BinChartFragment, BinChartPresenter>(
    PresenterFactory { ScreenComponentProvider.requireValue().binChartPresenter() }
) {

    private val socialDealLabels = CytaZoManager()

    /** How far the user zoomed out (1 = default); the social deal labels shorten as it grows. */
    private var zoomOutRate = 1f

    /** The surface the deals and annotations are drawn on. */
    val chartSurfacesContainer: ExpirationChartView
        get() = chartSurface as ExpirationChartView

    override fun createChartSurface(): StockChartSurface =
        ExpirationChartView(requireContext(), Y_AXIS_PADDING, Y_AXIS_PADDING)

    override fun createSeriesView(): OvertopChartSurfaceView<*, *> = ChartSurfaceView(requireContext())

    fun addExpirationAnnotation(annotation: ExpirationAnnotationVO) {
        chartSurfacesContainer.updateCorridor(annotation)
    }

    fun addDeal(deal: SocialDeal) {
        socialDealLabels.addLabel(chartSurface, zoomOutRate, deal)
    }

    fun removeDeal(uuid: String) {
        socialDealLabels.removeLabel(chartSurface, uuid)
    }

    /** Removes every social deal label from the chart. */
    fun clearSheet() {
        socialDealLabels.clearLabels(chartSurface)
    }

    fun updateZoomRate(rate: Float) {
        zoomOutRate = rate
        socialDealLabels.updateLabels(rate)
    }

    private companion object {
        /** Share of the Y range kept free above and below the quotes. */
        const val Y_AXIS_PADDING = 0.1
    }
}
