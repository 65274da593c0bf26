/*
 * Empty-history list item; its id defaults to one fixed string.
 */
package cashback.history

import compose.ext.Identifiable

data class CashbackHistoryEmptyItemVO(
    override val id: String = "CashbackHistoryEmpty",
) : Identifiable
