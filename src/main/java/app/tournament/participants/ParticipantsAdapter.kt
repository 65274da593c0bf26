/*
 * Shows tournament items in a RecyclerView and reports clicks as item ids. getItemViewType maps
 * each item subtype to 0, 1 or 2, onCreateViewHolder builds the matching holder for that number,
 * and onBindViewHolder casts the holder back by subtype, so all three mappings must stay in step.
 * List updates are diffed with TournamentItemDiff.
 */
package app.tournament.participants

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import tournament.adapter.BaseTournamentViewHolder
import tournament.adapter.TournamentAvailableViewHolder
import tournament.adapter.TournamentFinishedViewHolder
import tournament.adapter.TournamentParticipatingViewHolder

class ParticipantsAdapter(
    private val onItemClick: (Long) -> Unit,
) : ListAdapter<TournamentItem, BaseTournamentViewHolder>(TournamentItemDiff) {

    /**
     * Holders pass their adapter position. NO_POSITION, for example while a removed row animates
     * out, is dropped; any other position sends the item's id to the callback.
     */
    private fun onItemClick(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            onItemClick.invoke(getItem(position).id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTournamentViewHolder {
        return when (viewType) {
            // These numbers must match those returned by getItemViewType; any other number throws.
            0 ->
                TournamentAvailableViewHolder(parent, ::onItemClick)

            1 ->
                TournamentParticipatingViewHolder(parent, ::onItemClick)

            2 ->
                TournamentFinishedViewHolder(parent, ::onItemClick)

            else -> error("Unsupported view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This is an expression with no else branch, so these three subtypes must cover every
        // TournamentItem.
        return when (getItem(position)) {
            is AvailableTournamentAdapterItem        -> 0
            is ParticipatingTournamentAdapterItem    -> 1
            is FinishedTournamentAdapterItem         -> 2
        }
    }

    override fun onBindViewHolder(holder: BaseTournamentViewHolder, position: Int) {
        // The casts rely on the holder having been created for the same subtype; a mismatch throws
        // ClassCastException.
        when (val item = getItem(position)) {
            is AvailableTournamentAdapterItem ->
                (holder as TournamentAvailableViewHolder).bind(item)

            is ParticipatingTournamentAdapterItem ->
                (holder as TournamentParticipatingViewHolder).bind(item)

            is FinishedTournamentAdapterItem ->
                (holder as TournamentFinishedViewHolder).bind(item)

            else -> error("Unsupported item type: $item")
        }
    }
}
