/*
 * Registers the market history screen under a fixed key and builds a new history fragment on each
 * request.
 */
package app.market.history

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.market.history.MarketHistoryFragment

class MarketHistoryTab : FragmentScreen() {

    override fun getScreenKey(): String {
        return "market_history_fragment"
    }

    override fun createFragment(): MarketHistoryFragment = MarketHistoryFragment()

}
