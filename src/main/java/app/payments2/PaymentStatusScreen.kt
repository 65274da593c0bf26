/*
 * Navigation screen that builds a PaymentStatusFragment from the status and amount strings and
 * registers it under a fixed fragment tag.
 */
package app.payments2

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.payment.status.PaymentStatusFragment

class PaymentStatusScreen(private val paymentStatus: String, private val amount: String) : FragmentScreen() {

    override fun getFragmentTag(): String = "payment_status_fragment"

    override fun createFragment(): Fragment =
        PaymentStatusFragment.newInstance(paymentStatus,amount)
}
