/*
 * Supplies navigation with a new Heikin-Ashi info fragment on each call, under a fixed tag.
 */
package chart.heikinashi2

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.charts.chartType.info.HeikinAshiInfoFragment

class HeikinAshiInfoProvider : FragmentScreen() {
    override fun createFragment() = HeikinAshiInfoFragment()
    override fun getTag() = "heikin_ashi_info_fragment"
}
