/*
 * Holds one additional field's view object for the dropdown row, keyed by id.
 */
package cashier.additionalinfo

import additionalfields.AdditionalFieldVO
import app.recyclerview.delegate.DelegateItem

data class CashierAdditionalInfoDropdownAdapterItem(
    override val id: String,
    val vo: AdditionalFieldVO
) : DelegateItem
