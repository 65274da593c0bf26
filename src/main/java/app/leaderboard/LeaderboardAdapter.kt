/*
 * Feeds LeaderboardAdapterItem rows into a RecyclerView, letting ListAdapter diff each submitted
 * list with LeaderboardDiffCallback and binding rows through LeaderboardViewHolder.
 */
package app.leaderboard

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

internal class LeaderboardAdapter : ListAdapter<LeaderboardAdapterItem, LeaderboardViewHolder>(LeaderboardDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        // viewType is ignored, so every row gets the same holder layout.
        return LeaderboardViewHolder(parent)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
