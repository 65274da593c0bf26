package app.leaderboard

import androidx.recyclerview.widget.DiffUtil

/**
 * A row is one participant (its id); equality then decides whether it rebinds.
 */
internal object LeaderboardDiffCallback : DiffUtil.ItemCallback<LeaderboardAdapterItem>() {
    override fun areItemsTheSame(oldItem: LeaderboardAdapterItem, newItem: LeaderboardAdapterItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: LeaderboardAdapterItem, newItem: LeaderboardAdapterItem) = oldItem == newItem
}
