package ui.deal

import app.chart.helpers.AnchoredCustomAnnotation
import app.chart.helpers.runSuspended
import app.money.MoneyFormatter
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.R
import com.mimenex.trading.data.types.deal.CfdDeal
import contextutil.getDimension

/**
 * The income label of an open CFD deal on the chart (the CFD counterpart of DealOverlay's BIN
 * label): a CfdCytaZoView at the deal's open point, showing the expected income, in the win
 * style while the income is positive.
 */
class FlowCollector(
    surface: IxveVioSurface,
    private val moneyFormatter: MoneyFormatter,
    val deal: CfdDeal,
) {

    private val labelView = CfdCytaZoView(surface.context, deal.trend)

    private val label = object : AnchoredCustomAnnotation(surface.context) {
        init {
            x1 = deal.openQuoteCreatedAt
            y1 = deal.dealRate
            z = 1F
            contentView = labelView
            horizontalAnchorPoint = HorizontalAnchorPoint.Right
            verticalAnchorPoint = VerticalAnchorPoint.Center
            translationX = context.getDimension(R.dimen.deal_label_bin_x_offset)
        }
    }

    init {
        updateIncome(deal.income)
        surface.runSuspended { surface.annotations.add(label) }
    }

    fun updateIncome(expectedIncome: Long) {
        labelView.setText(moneyFormatter.formatSigned(expectedIncome))
        labelView.setForecastSuccess(expectedIncome > 0)
    }

    fun stop(surface: IxveVioSurface) {
        surface.runSuspended { surface.annotations.remove(label) }
    }
}
