/*
 * Navigation screen that creates a coupon fragment on each call; its tag matches the fragment's
 * class name.
 */
package cashier2

import com.mimenex.trading.modules.brironia.coupon.CashierCouponFragment
import app.navigation.FragmentScreen

/**
 * Screen object for CashierCouponFragment navigation.
 */
class CashierCouponScreen : FragmentScreen() {

    override fun createFragment() = CashierCouponFragment()

    override fun getScreenTag(): String = "CashierCouponFragment"
}
