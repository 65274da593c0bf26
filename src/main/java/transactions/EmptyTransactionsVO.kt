/*
 * Placeholder list item with stub text and a color filter. Its id is constant, so all instances
 * share one identity.
 */
package transactions

import android.graphics.ColorFilter
import datepicker.Identifiable

data class EmptyTransactionsVO(
    val stubText: String,
    val colorFilter: ColorFilter
) : Identifiable {

    override val id: String = "empty_transaction"

    override val count: Int = 1

    companion object {
        const val VIEW_TYPE = 8
    }
}
