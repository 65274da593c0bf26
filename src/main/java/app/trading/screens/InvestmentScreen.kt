/*
 * Navigation screen that builds a new investment fragment on each request and tags it as
 * investment.
 */
package app.trading.screens

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.trading.bin.investment.InvestmentFragment

internal class InvestmentScreen : FragmentScreen() {

    override fun createFragment() = InvestmentFragment()

    override fun getFragmentTag() = "investment_fragment"

}
