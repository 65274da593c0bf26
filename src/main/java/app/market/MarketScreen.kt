/*
 * Defines the market navigation screen, which supplies a fresh MarketFragment under a fixed tag.
 */
package app.market

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.market.main.MarketFragment

class MarketScreen : FragmentScreen() {

    /**
     * Each call builds a new fragment; this class keeps no instance.
     */
    override fun createFragment(): MarketFragment {
        return MarketFragment()
    }

    override fun getFragmentTag(): String = "market_fragment"

}
