/*
 * Shows a list of PrizeVo items in a RecyclerView, with PrizeDiffCallback deciding which rows
 * changed when a new list is submitted.
 */
package app.tournament3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import tournament.vo.PrizeVo

internal class PrizeAdapter : ListAdapter<PrizeVo, PrizeViewHolder>(PrizeDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        return PrizeViewHolder(parent)
    }

    /**
     * Holders are reused, so bind must overwrite every field on each call.
     */
    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
