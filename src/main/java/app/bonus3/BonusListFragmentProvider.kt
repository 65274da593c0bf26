/*
 * Navigation screen that opens the bonus list fragment.
 */
package app.bonus3

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.bonuses.BonusListFragment

class BonusListFragmentProvider : FragmentScreen() {
    /**
     * Constructs a fresh fragment on every call.
     */
    override fun createFragment(): BonusListFragment = BonusListFragment()

    override fun getTag(): String = "bonus_list_fragment"
}
