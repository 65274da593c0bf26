/*
 * View holder for the empty-transactions placeholder row. Its binding is inflated into the parent
 * unless one is supplied.
 */
package app.trading.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import datepicker.EmptyTransactionsItem
import com.mimenex.trading.databinding.AdapterItemEmptyTransactionsBinding
import ui.binding.ViewBindingReflector

class EmptyTransactionsViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemEmptyTransactionsBinding =
        ViewBindingReflector(AdapterItemEmptyTransactionsBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EmptyTransactionsItem) {
        // compoundDrawables holds the start, top, end and bottom slots, and unset slots are null,
        // hence the safe call before applying the item's tint.
        binding.emptyTransactions.compoundDrawables.forEach { drawable ->
            drawable?.setColorFilter(item.colorFilter)
        }
        binding.emptyTransactions.setText(item.stubText)
    }
}
