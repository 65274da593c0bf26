package app.trading.screens

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.charts.indicators.IndicatorsFragment

/**
 * Describes the indicators screen: the constant tag names the fragment, and createFragment returns
 * a new IndicatorsFragment every time.
 */
class IndicatorsFragmentProvider : FragmentScreen() {
    override fun getFragmentTag(): String = "indicators_fragment"
    override fun createFragment(): IndicatorsFragment = IndicatorsFragment()
}
