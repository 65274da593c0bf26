/*
 * Wraps a PaymentMethodsFragment's scroll to its crypto methods as a no-argument function that can
 * be stored and called later.
 */
package com.mimenex.trading.modules.brironia.payments

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [PaymentMethodsFragment.scrollToCryptoMethods]. */
internal class ScrollToCryptoMethodsRef(
    receiver: Any
) : FunctionReferenceImpl(0, receiver, PaymentMethodsFragment::class.java, "scrollToCryptoMethods", "scrollToCryptoMethods()V", 0), () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the receiver is not a PaymentMethodsFragment.
        return (receiver as PaymentMethodsFragment).scrollToCryptoMethods()
    }
}
