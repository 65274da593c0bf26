/*
 * Shows a list of PendingTimeItem status rows in a RecyclerView. ListAdapter compares each
 * submitted list using diffCallback, and each position is bound through
 * TransactionDetailStatusViewHolder. Every holder receives the same description-link callback.
 */
package transactiondetail.status

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pendingtime.PendingTimeItem

class TransactionDetailStatusAdapter (private val descriptionButtonClickListener: () -> Unit): ListAdapter<PendingTimeItem, TransactionDetailStatusViewHolder>(diffCallback){

    override fun onBindViewHolder(holder: TransactionDetailStatusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The viewType is ignored, so all rows share one layout, and each new holder inflates its own
     * binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionDetailStatusViewHolder = TransactionDetailStatusViewHolder(parent, descriptionButtonClickListener)
}

/** A status row is the same row when it names the same status; its content when all fields match. */
private val diffCallback = object : DiffUtil.ItemCallback<PendingTimeItem>() {
    // DiffUtil would treat two rows with the same name in one list as the same item.
    override fun areItemsTheSame(oldItem: PendingTimeItem, newItem: PendingTimeItem) = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: PendingTimeItem, newItem: PendingTimeItem) = oldItem == newItem
}
