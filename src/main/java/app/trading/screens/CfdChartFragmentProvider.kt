/*
 * Describes the CFD chart screen with a fixed fragment tag, and builds a new CfdChartFragment on
 * each createFragment call.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.cfd.chart.CfdChartFragment

class CfdChartFragmentProvider : TradingFragmentScreen() {
    override fun getFragmentTag(): String = "cfd_chart_fragment"
    override fun createFragment(): CfdChartFragment = CfdChartFragment()
}
