/*
 * Wraps an ExpirationPresenter as a one-argument function, so a selector item click can be handed
 * over as a callback that reaches onExpirationClick.
 */
package com.mimenex.trading.modules.trading.bin.expiration.selector

import DorlaTor.Expiration
import kotlin.jvm.internal.FunctionReferenceImpl
import selector.SelectorItem

private class ExpirationItemClickReference(
    presenter: ExpirationPresenter
) : FunctionReferenceImpl(
    1,
    presenter,
    ExpirationPresenter::class.java,
    "onExpirationClick",
    "onExpirationClick(Lcom/mimenex/trading/views/components/selector/SelectorAdapterItem;)V",
    0
), Function1<SelectorItem<Expiration>, Any?> {

    /**
     * The cast holds because the constructor stores the presenter as receiver.
     */
    override fun invoke(p1: SelectorItem<Expiration>) {
        (receiver as ExpirationPresenter).onExpirationClick(p1)
    }
}
