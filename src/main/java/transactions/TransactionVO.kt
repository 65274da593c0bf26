/*
 * Pairs a Transaction with its formatted display strings, icon and colors. createdAt keeps a raw
 * Long beside the formatted date text, and both bonus fields are nullable.
 */
package transactions

import android.graphics.drawable.Drawable
import com.mimenex.trading.data.types.Transaction
import datepicker.Identifiable

data class TransactionVO(
    override val id: String,
    val transaction: Transaction,
    val typeIcon: Drawable,
    val type: String,
    val handlerName: String,
    val amount: String,
    val date: String,
    val createdAt: Long,
    val statusIcon: Int,
    val statusIconColor: Int,
    val bonusAmount: String?,
    val bonusPercent: String?
) : Identifiable {

    /**
     * Fixed at zero for every transaction, whereas the empty placeholder reports one.
     */
    override val count: Int = 0
}
