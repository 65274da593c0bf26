package app.flow2

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.lottery.main.LotteryFragment

class LotteryFragmentScreen : FragmentScreen() {
    /**
     * Builds a new fragment on each call, while the tag stays fixed.
     */
    override fun createFragment(): LotteryFragment {
        return LotteryFragment()
    }

    override fun getFragmentTag(): String {
        return "lottery_fragment"
    }

    // one screen, whichever instance: the tab list, rebuilt on each status or badge change, keeps the same lottery tab
    override fun equals(other: Any?) = other is LotteryFragmentScreen
    override fun hashCode() = javaClass.name.hashCode()
}

/** The lottery tab's root screen: [LotteryFragmentScreen]. */
typealias LotteryFlow = LotteryFragmentScreen
