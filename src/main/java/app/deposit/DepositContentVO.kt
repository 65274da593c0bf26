/*
 * Bundles a payment method title, nullable payback, button state, adapter items and scroll
 * position.
 */
package app.deposit

import app.recyclerview.delegate.DelegateItem

data class DepositContentVO(
    val paymentMethodTitle: String,
    val paybackVO: PaybackVO?,
    val depositButtonVO: DepositButtonVO,
    val adapterItems: List<DelegateItem>,
    val positionToScroll: Int
)
