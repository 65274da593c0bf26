package app.profile.menu

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.deletion.money.MoneyLeftFragment

/**
 * Each createFragment call returns a new MoneyLeftFragment.
 */
class MoneyLeftDestination : FragmentScreen() {

    override fun createFragment(): MoneyLeftFragment {
        return MoneyLeftFragment()
    }

    override fun getTag(): String {
        return "money_left_fragment"
    }

}

/**
 * The "money left" notice that the profile deletion opens while the real balance is positive,
 * under the name the deletion navigator uses.
 */
typealias ProfileMenuDestination = MoneyLeftDestination
