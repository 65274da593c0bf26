/*
 * Navigation screen that builds the blocked cashier fragment via its factory method, under a fixed
 * tag.
 */
package cashier2

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.brironia.blocked.CashierBlockedFragment
import app.navigation.FragmentScreen

class CashierBlockedScreen : FragmentScreen() {
    override fun createFragment(): Fragment = CashierBlockedFragment.newInstance()
    override fun getScreenTag(): String = "cashier_blocked_fragment"
}
