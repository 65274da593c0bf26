/*
 * Carries the data for one payment method row: its label, an optional image URL and a category.
 */
package JaldeDex

import app.recyclerview.delegate.DelegateItem

data class PaymentMethodItem(
    override val id: String,
    val text: String,
    val imageUrl: String?,
    val category: String,
) : DelegateItem {

    /**
     * Prints under the name PaymentMethodAdapterItem, and a missing imageUrl appears as null.
     */
    override fun toString(): String {
        return "PaymentMethodAdapterItem(id=" + id + ", text=" + text + ", imageUrl=" + imageUrl +
            ", category=" + category + ")"
    }
}
