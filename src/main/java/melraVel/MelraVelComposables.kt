/*
 * Supplies composable content for choosing a chart type. A private screen lambda builds a
 * MelraVelState from the whole ChartTypeCatalog with the favorite badge shown, and gives
 * MelraVelScreen a click handler that does nothing. A lazy-list item lambda renders the chart-type
 * label inside a full-width, rounded surface box.
 */
package melraVel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import chart.type.ui.ChartTypeCatalog
import chart.selector.MelraVelState
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartType
import ElriDex.AppTheme

object MelraVelComposables {

    private val chartTypeScreen: @Composable () -> Unit =
        @Composable {
            val state = MelraVelState(
                chartTypes = ChartTypeCatalog.chartTypes,
                showFavoriteBadge = true
            )
            // remember keeps one lambda instance across recompositions, so MelraVelScreen gets a
            // stable onChartTypeClick.
            val onChartTypeClick = remember { { chartType: ChartType -> noOpChartTypeClick(it = chartType) } }
            MelraVelScreen(
                state = state,
                onChartTypeClick = onChartTypeClick
            )
        }

    // Click handler that intentionally ignores the selected chart type.
    private fun noOpChartTypeClick(it: ChartType) {
    }

    val chartTypeItem: @Composable LazyItemScope.() -> Unit =
        @Composable {
            val s = stringResource(R.string.fst_chart_type)
            // Clip comes before background so the fill takes the medium shape, and padding comes
            // last so the text sits inside the filled area.
            Text(
                text = s,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.surface)
                    .padding(AppTheme.paddings.medium)
            )
        }

}
