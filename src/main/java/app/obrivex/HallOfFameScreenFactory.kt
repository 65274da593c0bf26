/*
 * Navigation screen that builds a new HallOfFameFragment on each createFragment call, under a
 * fixed tag.
 */
package app.obrivex

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.obrivex.hallOfFame.screen.HallOfFameFragment

class HallOfFameScreenFactory : FragmentScreen() {
    override fun createFragment(): HallOfFameFragment {
        return HallOfFameFragment()
    }

    override fun getTag(): String = "hall_of_fame_fragment"
}
