/*
 * Navigation screen that creates a new trading platform fragment on each request under the
 * platform tag.
 */
package app.trading.screens

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.lanterel.platform.TradingPlatformFragment

internal class TradingPlatformScreen : FragmentScreen() {

    override fun createFragment() = TradingPlatformFragment()

    override fun getFragmentTag() = "trading_platform_fragment"

}
