/*
 * Lets ListAdapter match rows across updates by id. A matched row is redrawn only when its
 * AccountVO is no longer equal.
 */
package app.account.adapter

import accounts.AccountVO
import androidx.recyclerview.widget.DiffUtil

object AccountDiffCallback : DiffUtil.ItemCallback<AccountVO>() {
    override fun areItemsTheSame(oldItem: AccountVO, newItem: AccountVO) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: AccountVO, newItem: AccountVO) = oldItem == newItem
}
