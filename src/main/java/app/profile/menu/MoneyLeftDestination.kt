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
