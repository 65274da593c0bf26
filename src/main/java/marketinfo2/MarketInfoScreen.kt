/*
 * Navigation screen entry that builds a new MarketInfoFragment on each createFragment call,
 * identified by a constant tag.
 */
package marketinfo2

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.market.info.MarketInfoFragment

class MarketInfoScreen : FragmentScreen() {
    override fun createFragment(): MarketInfoFragment {
        return MarketInfoFragment()
    }

    override fun getFragmentTag(): String {
        return "market_info_fragment"
    }
}
