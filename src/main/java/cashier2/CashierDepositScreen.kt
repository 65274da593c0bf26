/*
 * Navigation screen holding country ISO and handler strings, passed in that order to the deposit
 * fragment factory on each createFragment call.
 */
package cashier2

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.brironia.deposit.CashierDepositFragment
import app.navigation.FragmentScreen

class CashierDepositScreen(
    private val countryIso: String,
    private val handler: String,
) : FragmentScreen() {
    override fun createFragment(): Fragment = CashierDepositFragment.newInstance(countryIso, handler)
    override fun getScreenTag(): String = "cashier_deposit_fragment"
}
