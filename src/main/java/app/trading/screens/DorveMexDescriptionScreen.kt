/*
 * Argument-free navigation screen for the DorveMex description fragment, whose tag follows the
 * trading signals naming.
 */
package app.trading.screens

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.signals.description.DorveMexDescriptionFragment

internal class DorveMexDescriptionScreen : FragmentScreen() {

    override fun createFragment() = DorveMexDescriptionFragment()

    override fun getFragmentTag() = "trading_signals_description_fragment"

}
