/*
 * View holder for one transaction row. The click listener is attached once at construction, and
 * bind fills the type, amount, icons and optional bonus section from a TransactionItem.
 */
package app.trading.viewholders

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import datepicker.TransactionItem
import com.mimenex.trading.databinding.AdapterItemTransactionsBinding
import ui.binding.ViewBindingReflector

class TransactionViewHolder(
    parent: ViewGroup,
    onClickItem: (Int) -> Unit,
    private val binding: AdapterItemTransactionsBinding =
        ViewBindingReflector(AdapterItemTransactionsBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root){

    init {
        binding.root.setOnClickListener {
            // The position is read at click time rather than at bind time, so it follows later
            // moves. It can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            onClickItem(bindingAdapterPosition)
        }
    }

    fun bind(transaction: TransactionItem): Unit = with(binding) {
        with(transactionType) {
            setContentText(transaction.typeName)
            setDescriptionText(transaction.handlerName)
        }

        with(transactionAmount) {
            setContentText(transaction.formattedAmount)
            setDescriptionText(transaction.formattedDate)
        }

        transactionTypeIcon.setImageDrawable(transaction.typeIcon)
        transactionStatusIcon.setImageResource(transaction.statusIcon)
        // The status colour tints the status icon set on the line above.
        transactionStatusIcon.setColorFilter(transaction.statusColor)

        // The bonus group is visible only when bonusAmount is non-null. Each bonus text is set
        // only when its own value is non-null.
        transactionBonusGroup.isVisible = transaction.bonusAmount != null
        transaction.bonusAmount?.let(transactionBonusAmount::setText)
        transaction.bonusPercent?.let(transactionBonus::setDescriptionText)
    }
}
