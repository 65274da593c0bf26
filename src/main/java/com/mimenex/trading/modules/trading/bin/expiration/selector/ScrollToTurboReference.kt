/*
 * Wraps an ExpirationFragment as a no-argument function, so calling it later runs
 * scrollToSelectedTurboPosition on that same fragment.
 */
package com.mimenex.trading.modules.trading.bin.expiration.selector

import kotlin.jvm.internal.FunctionReferenceImpl

private class ScrollToTurboReference(
    fragment: ExpirationFragment
) : FunctionReferenceImpl(
    0,
    fragment,
    ExpirationFragment::class.java,
    "scrollToSelectedTurboPosition",
    "scrollToSelectedTurboPosition()V",
    0
), Function0<Any?> {

    override fun invoke() {
        return (receiver as ExpirationFragment).scrollToSelectedTurboPosition()
    }
}
