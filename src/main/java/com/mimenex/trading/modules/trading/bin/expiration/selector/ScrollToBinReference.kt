/*
 * Wraps an ExpirationFragment as a no-argument function, so calling it later runs
 * scrollToSelectedBinPosition on that same fragment.
 */
package com.mimenex.trading.modules.trading.bin.expiration.selector

import kotlin.jvm.internal.FunctionReferenceImpl

private class ScrollToBinReference(
    fragment: ExpirationFragment
) : FunctionReferenceImpl(
    0,
    fragment,
    ExpirationFragment::class.java,
    "scrollToSelectedBinPosition",
    "scrollToSelectedBinPosition()V",
    0
), Function0<Any?> {

    override fun invoke() {
        return (receiver as ExpirationFragment).scrollToSelectedBinPosition()
    }
}
