/*
 * Maps each chart type to its chart fragment class for callers that need a Class<Fragment>.
 */
package lanterel.state

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.drt.chart.DrtChartFragment
import com.mimenex.trading.modules.trading.bin.charts.BinChartFragment
import com.mimenex.trading.modules.trading.cfd.chart.CfdChartFragment

/**
 * Class generics are erased, so these casts go unchecked; the when covers all three types without
 * else.
 */
@Suppress("UNCHECKED_CAST")
fun LanterelUiState.ChartType.fragmentClassOf(): Class<Fragment> = when (this) {
    LanterelUiState.ChartType.BIN -> BinChartFragment::class.java as Class<Fragment>
    LanterelUiState.ChartType.CFD -> CfdChartFragment::class.java as Class<Fragment>
    LanterelUiState.ChartType.DRT -> DrtChartFragment::class.java as Class<Fragment>
}
