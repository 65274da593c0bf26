package datepicker

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import com.mimenex.trading.data.types.Transaction

/** A row of the transaction history: its [Identifiable.count] is the row's view type. */
typealias TransactionListItem = Identifiable

/** One transaction, ready to show (view type 0). */
data class TransactionItem(
    val transactionId: String,
    val transaction: Transaction,
    val typeIcon: Drawable,
    val typeName: String,
    val handlerName: String,
    val formattedAmount: String,
    val formattedDate: String,
    val timestampMillis: Long,
    @DrawableRes val statusIcon: Int,
    @ColorInt val statusColor: Int,
    val bonusAmount: String?,
    val bonusPercent: String?,
) : Identifiable {
    override val count: Int get() = 0
    override val id: String get() = transactionId
}

/** The only row of an empty history (view type 1). */
data class EmptyTransactionsItem(
    val stubText: String,
    val colorFilter: ColorFilter,
) : Identifiable {
    override val count: Int get() = 1
    override val id: String get() = "empty_transactions"
}

/** Rows are the same when their ids match, and unchanged when all their values match. */
internal object TransactionDiffCallback : DiffUtil.ItemCallback<Identifiable>() {
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable) = oldItem == newItem
}
