/*
 * Draws one finished deal on a chart surface as three annotations. The first is a label with the
 * formatted amount, placed at the opening quote time and rate. The second is a horizontal trend
 * line at the deal rate from opening to finish. The third is a one-hour time band starting at the
 * finish time. The constructor builds all three, adds them to the surface and applies the initial
 * success state. setForecastSuccess recolors the label and the line together, and removeFrom takes
 * the same three off a surface.
 */
package app.deal.chart

import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.R
import com.mimenex.trading.data.types.deal.BinDeal
import app.chart.helpers.AnchoredCustomAnnotation
import app.chart.helpers.runSuspended
import contextutil.getDimension
import app.money.MoneyFormatter

internal class DealOverlay(
    surface: IxveVioSurface,
    isSuccessful: Boolean,
    moneyFormatter: MoneyFormatter,
    val deal: BinDeal,
) {

    private val context = surface.context

    // Starts inverted so that the setForecastSuccess call in init always applies the state.
    private var forecastSuccess = !isSuccessful

    /**
     * A getter, so each access builds a fresh set of the three annotations; removeFrom relies on
     * it holding the same instances that init added.
     */
    private val annotations: Set<AnnotationBase> get() = setOf(cytaZo, trendLine, timeBand)

    private val cytaZo = CytaZo(this, moneyFormatter.format(deal.amount))

    private val timeBand = TimeRangeBand(
        context,
        R.dimen.chart_top_padding,
        R.color.dealCloseLine,
        deal.finishedAt.time
    )

    private val trendLine = DealTrendLine(
        context,
        deal.openQuoteCreatedAt,
        deal.finishedAt,
        deal.dealRate,
        deal.trend,
    )

    init {
        surface.runSuspended {
            surface.annotations.addAll(annotations)
        }
        setForecastSuccess(isSuccessful)
    }

    fun removeFrom(surface: IxveVioSurface) {
        surface.runSuspended { surface.annotations.removeAll(annotations) }
    }

    fun setForecastSuccess(value: Boolean) {
        // A repeated call with the current value does nothing, so the label and line are only
        // updated on a real change.
        if (forecastSuccess == value) return
        forecastSuccess = value
        cytaZo.setForecastSuccess(value)
        trendLine.setForecastSuccess(value)
    }

    private class CytaZo(label: DealOverlay, labelText: String) : AnchoredCustomAnnotation(label.context) {
        private val labelView = CytaZoView(label.context)

        fun setForecastSuccess(value: Boolean) {
            labelView.setForecastSuccess(value)
        }

        init {
            x1 = label.deal.openQuoteCreatedAt
            y1 = label.deal.dealRate
            z = 1F
            contentView = labelView
            horizontalAnchorPoint = HorizontalAnchorPoint.Right
            verticalAnchorPoint = VerticalAnchorPoint.Center
            translationX = context.getDimension(R.dimen.deal_label_bin_x_offset)
            labelView.setText(labelText)
            setForecastSuccess(false)
        }

        companion object
    }
}
