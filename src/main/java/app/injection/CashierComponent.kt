/*
 * Declares the cashier dependency graph. Two inject methods take the deposit and payment-method
 * fragments, a nested Builder produces the component, and getters return the cashier presenters.
 * It is reached through AppComponent.getCashierBuilder(), so its instances come from build() on
 * that builder.
 */
package app.injection

import com.mimenex.trading.modules.brironia.BriroNiaPresenter
import com.mimenex.trading.modules.brironia.blocked.CashierBlockedPresenter
import com.mimenex.trading.modules.brironia.coupon.CashierCouponPresenter
import com.mimenex.trading.modules.brironia.deposit.CashierDepositFragment
import com.mimenex.trading.modules.brironia.deposit.CashierDepositPresenter
import com.mimenex.trading.modules.brironia.payment.PaymentProviderPresenter
import com.mimenex.trading.modules.brironia.payments.PaymentMethodsFragment
import com.mimenex.trading.modules.brironia.payments.PaymentMethodsPresenter
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorPresenter

interface CashierComponent {

    fun injectDepositFragment(fragment: CashierDepositFragment)
    fun injectPaymentMethods(fragment: PaymentMethodsFragment)

    /**
     * Builder declares only build(), which takes no arguments, so no cashier-specific values are
     * passed in through this interface.
     */
    interface Builder {
        fun build(): CashierComponent
    }

    fun getBriroNiaPresenter(): BriroNiaPresenter

    // Presenters
    fun getBlockedPresenter(): CashierBlockedPresenter
    fun getCouponPresenter(): CashierCouponPresenter

    fun getPaymentMethodsPresenter(): PaymentMethodsPresenter
    fun getDepositPresenter(): CashierDepositPresenter
    fun getPaymentProviderPresenter(): PaymentProviderPresenter
    fun getRalsaLorPresenter(): RalsaLorPresenter
}
