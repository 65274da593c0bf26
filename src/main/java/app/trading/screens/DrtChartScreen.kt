/*
 * Builds a new DrtChartFragment on each createFragment call, with a fixed tag, on top of the
 * DrtScreen base.
 */
package app.trading.screens

import com.mimenex.trading.modules.drt.chart.DrtChartFragment

class DrtChartScreen : DrtScreen() {
    override fun createFragment(): DrtChartFragment {
        return DrtChartFragment()
    }

    override fun getFragmentTag(): String {
        return "drt_chart_fragment"
    }
}
