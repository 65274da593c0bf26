/*
 * Navigation screen passing its provider info to the payment provider fragment factory; the
 * resolver picks it when that info is non-null.
 */
package cashier2

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.brironia.payment.PaymentProviderFragment
import app.navigation.FragmentScreen
import app.cashier2.PaymentProviderInfo

class PaymentProviderScreen(
    private val paymentProviderInfo: PaymentProviderInfo,
) : FragmentScreen() {
    override fun createFragment(): Fragment = PaymentProviderFragment.newInstance(paymentProviderInfo)
    override fun getScreenTag(): String = "payment_provider_fragment"
}
