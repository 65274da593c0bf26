/*
 * Wraps a bound CashierDepositPresenter as a one-argument function value, so a preset adapter can
 * hand each tapped AmountPresetAdapterItem straight to the presenter.
 */
package com.mimenex.trading.modules.brironia.deposit

import app.amount.preset.AmountPresetAdapterItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AmountPresetClickFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CashierDepositPresenter::class.java,
        "onAmountPresetClicked",
        "onAmountPresetClicked(Lcom/mimenex/trading/modules/delegate/amountpreset/AmountPresetAdapterItem;)V",
        0
    ),
    (AmountPresetAdapterItem) -> Any? {
    override fun invoke(p0: AmountPresetAdapterItem): Any? {
        // The cast throws ClassCastException if the bound receiver is not a
        // CashierDepositPresenter.
        return (receiver as CashierDepositPresenter).onAmountPresetSelected(p0)
    }
}
