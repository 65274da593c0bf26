/*
 * Shows AccountVO rows in a RecyclerView and diffs list updates with AccountDiffCallback. Each
 * view holder reports clicks as adapter positions. The adapter turns a position back into its
 * item, then passes either the whole item to onClickListener or only the item's action type to
 * onActionListener.
 */
package app.account.adapter

import accounts.AccountVO
import accounts.ActionType
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class AccountAdapter(
    private val onClickListener: (AccountVO) -> Unit,
    private val onActionListener: (ActionType) -> Unit
) : ListAdapter<AccountVO, AccountViewHolder>(AccountDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            parent = parent,
            onItemClick = ::onItemClick,
            onActionClick = ::onActionClick
        )
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun onItemClick(position: Int) {
        // A click can arrive while its row is being removed. In that case the position is
        // NO_POSITION, and the click is dropped rather than used to read an item.
        position.takeIf { it != RecyclerView.NO_POSITION }?.run {
            onClickListener(getItem(this))
        }
    }

    private fun onActionClick(position: Int) {
        position.takeIf { it != RecyclerView.NO_POSITION }?.run {
            val type = getItem(this).action.type
            onActionListener(type)
        }
    }
}
