/*
 * Gives the navigation layer a new ChartTypeFragment on each createFragment call, identified by a
 * fixed tag string.
 */
package chart.type.ui

import com.mimenex.trading.modules.trading.charts.chartType.ChartTypeFragment
import app.navigation.FragmentScreen

class ChartTypeFragmentFactory : FragmentScreen() {
    override fun getFragmentTag(): String =
        "chart_type_fragment"

    override fun createFragment(): ChartTypeFragment = ChartTypeFragment()

}
