/*
 * Navigation screen holding a Long amount and a nullable coupon code, both forwarded unchanged to
 * the payment methods fragment's factory.
 */
package cashier2

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.brironia.payments.PaymentMethodsFragment
import app.navigation.FragmentScreen

class PaymentMethodsScreen(
    private val amount: Long,
    private val couponCode: String?,
) : FragmentScreen() {
    override fun createFragment(): Fragment = PaymentMethodsFragment.newInstance(amount, couponCode)
    override fun getScreenTag(): String = "payment_methods_fragment"
}
