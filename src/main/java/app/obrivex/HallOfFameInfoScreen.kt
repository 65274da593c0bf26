/*
 * Defines a navigation screen that opens the hall-of-fame info fragment under a fixed tag.
 */
package app.obrivex

import com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.info.HallOfFameInfoFragment
import app.navigation.FragmentScreen

class HallOfFameInfoScreen : FragmentScreen() {
    /**
     * Each call constructs a new fragment instance.
     */
    override fun createFragment(): HallOfFameInfoFragment = HallOfFameInfoFragment()
    override fun getTag(): String = "hall_of_fame_info_fragment"
}
