/*
 * Supplies a new TradesFragment on every createFragment call, always under the fixed tag
 * trades_fragment.
 */
package app.deals

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.deals.TradesFragment

class TradesFragmentFactory : FragmentScreen() {
    override fun createFragment(): TradesFragment {
        return TradesFragment()
    }

    override fun getFragmentTag(): String {
        return "trades_fragment"
    }
}
