/*
 * Cashback list entry whose id defaults to a fixed string.
 */
package cashback.item

import compose.ext.Identifiable

data class CashbackListItem(
    override val id: String = "CashbackItem"
) : Identifiable
