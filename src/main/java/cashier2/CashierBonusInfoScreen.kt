/*
 * Navigation screen for the bonus info fragment; each createFragment call returns a new instance,
 * identified by a fixed tag.
 */
package cashier2

import com.mimenex.trading.modules.brironia.bonus.CashierBonusInfoFragment
import app.navigation.FragmentScreen

/**
 * Screen object for CashierBonusInfoFragment navigation.
 */
class CashierBonusInfoScreen : FragmentScreen() {

    override fun createFragment(): CashierBonusInfoFragment = CashierBonusInfoFragment()

    override fun getScreenTag(): String = "cashier_bonus_info_fragment"
}
