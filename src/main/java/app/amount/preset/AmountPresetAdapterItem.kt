/*
 * Wraps a payment preset for the delegate list, adding an id and a grid span that defaults to one.
 */
package app.amount.preset

import app.deposit.PaymentPresetVO
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.span.SpanSizeAware

internal data class AmountPresetAdapterItem(
  override val id: String,
  val vo: PaymentPresetVO,
  override val spanSize: Int = 1
) : DelegateItem, SpanSizeAware
