/*
 * Gathers what one transaction's detail view shows: the current status plus a status list, three
 * nullable sums, support-button visibility and the total already as text.
 */
package app.pendingtime

import android.graphics.drawable.Drawable

data class TransactionDetailVO(
    val id: String,
    val typeIcon: Drawable,
    val name: String,
    val nameInfo: String?,
    val currentTransactionStatus: TransactionDetailStatusVO,
    val transactionStatuses: List<TransactionDetailStatusVO>,
    val isSupportButtonVisible: Boolean,
    val amount: TransactionDetailSum?,
    val couponBonus: TransactionDetailSum?,
    val riskFreeTrades: TransactionDetailSum?,
    val total: String
)
