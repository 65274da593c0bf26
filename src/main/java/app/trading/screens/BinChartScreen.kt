/*
 * Navigation screen that builds a new BinChartFragment and registers it under a fixed tag.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.bin.charts.BinChartFragment

class BinChartScreen :
    FragmentScreen() {
    override fun createFragment(): BinChartFragment = BinChartFragment()
    override fun getFragmentTag(): String = "bin_chart_fragment"
}
