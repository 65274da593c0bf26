/*
 * Screen state: one button's visibility flag and the delegate adapter's items.
 */
package app.payments

import app.recyclerview.delegate.DelegateItem

data class PaymentMethodsScreenVO(
    val isRalsaLorButtonVisible: Boolean,
    val adapterItems: List<DelegateItem>
)
