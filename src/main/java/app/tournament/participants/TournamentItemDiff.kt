package app.tournament.participants

import androidx.recyclerview.widget.DiffUtil

/**
 * Same id means the same tournament row; equality then decides whether it rebinds.
 */
object TournamentItemDiff : DiffUtil.ItemCallback<TournamentItem>() {
    override fun areItemsTheSame(oldItem: TournamentItem, newItem: TournamentItem) =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TournamentItem, newItem: TournamentItem) = oldItem == newItem
}
