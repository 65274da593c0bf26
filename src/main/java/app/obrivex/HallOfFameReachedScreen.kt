/*
 * Defines a navigation screen that opens the hall-of-fame reached fragment under a fixed tag.
 */
package app.obrivex

import com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.HallOfFameReachedFragment
import app.navigation.FragmentScreen

class HallOfFameReachedScreen : FragmentScreen() {
    /**
     * Each call constructs a new fragment instance.
     */
    override fun createFragment(): HallOfFameReachedFragment = HallOfFameReachedFragment()
    override fun getTag(): String = "hall_of_fame_reached_fragment"
}
