/*
 * Navigation screen that creates a fresh DorveMex fragment on each request, tagged as the trading
 * signals fragment.
 */
package app.trading.screens

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.signals.screen.DorveMexFragment

internal class DorveMexScreen : FragmentScreen() {

    override fun createFragment() = DorveMexFragment()

    override fun getFragmentTag() = "trading_signals_fragment"

}
