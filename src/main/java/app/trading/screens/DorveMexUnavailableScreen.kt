/*
 * Navigation screen for the DorveMex unavailable fragment; unlike the other screen classes here,
 * it is public.
 */
package app.trading.screens

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.signals.unavailable.DorveMexUnavailableFragment

class DorveMexUnavailableScreen : FragmentScreen() {

    override fun createFragment() = DorveMexUnavailableFragment()

    override fun getFragmentTag() = "trading_signals_unavailable_fragment"

}
