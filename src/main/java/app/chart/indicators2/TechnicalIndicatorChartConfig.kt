/*
 * Bundles what one technical indicator pane needs: series to render, an annotation stream that by
 * default emits one empty list, a legend, y-axis settings and a height dimension resource.
 */
package app.chart.indicators2

import androidx.annotation.DimenRes
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import com.mimenex.trading.R
import app.chart.legend.LocalizedLabel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class TechnicalIndicatorChartConfig(
    val renderableSeriesList: List<BaseRenderableSeries>,
    val annotationsFlow: Flow<List<IAnnotation>> = flowOf(emptyList()),
    val legend: LocalizedLabel,
    val yAxisConfig: AxisConfig = AxisConfig(),
    @DimenRes val surfaceHeightRes: Int = R.dimen.technical_indicator_height
) : IndicatorChartConfig {
    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it.
     */
    override val type: IndicatorChartType = IndicatorChartType.TECHNICAL
}
