/*
 * Gives navigation a new LotteryGuideFragment on each call, with a fixed tag identifying it.
 */
package lottery.guide2

import com.mimenex.trading.modules.lottery.guide.LotteryGuideFragment
import app.navigation.FragmentScreen

internal class LotteryGuideFragmentScreen : FragmentScreen() {

    override fun getFragmentTag(): String =
        "lottery_guide_fragment"

    override fun createFragment() = LotteryGuideFragment()
}
