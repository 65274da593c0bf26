/*
 * Turns a PaymentMethodsPresenter's click handler into a one-argument function, so list code can
 * report a tapped PaymentMethodItem without referring to the presenter type.
 */
package com.mimenex.trading.modules.brironia.payments

import JaldeDex.PaymentMethodItem
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [PaymentMethodsPresenter.onPaymentMethodClicked]. */
internal class OnPaymentMethodClickedRef(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, PaymentMethodsPresenter::class.java, "onPaymentMethodClicked", "onPaymentMethodClicked(Lcom/mimenex/trading/modules/delegate/paymentmethod/PaymentMethodAdapterItem;)V", 0), (PaymentMethodItem) -> Any? {
    override fun invoke(item: PaymentMethodItem): Any? {
        // The untyped receiver is cast back to the presenter before the item is passed on, and
        // invoke returns whatever the handler returns.
        return (receiver as PaymentMethodsPresenter).onPaymentMethodClicked(item)
    }
}
