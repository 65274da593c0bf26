/*
 * Navigation screen that builds a fresh balance fragment each time it is asked, identified by a
 * fixed tag.
 */
package app.balance.ui

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.balance.BalanceScreenFragment

class BalanceScreenTab : FragmentScreen() {

    override fun getTag(): String = "balance_screen_fragment"

    override fun createFragment(): BalanceScreenFragment {
        return BalanceScreenFragment()
    }
}
