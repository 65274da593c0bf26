/*
 * Shows bonus items in a RecyclerView: the factory builds the holders, and BonusesDiffCallback
 * turns each list replacement into item updates.
 */
package MitaFen

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bonus.view.ListItem
import app.bonus.adapter.BonusViewHolder

class BonusesAdapter(private val activeBonusesViewHolderFactory: BonusViewHolderFactory) :
    RecyclerView.Adapter<BonusViewHolder>() {

    private var bonuses = listOf<ListItem>()

    /**
     * The diff is computed against the old list before the field is swapped and dispatched after
     * it, so the notifications match the new item count.
     */
    fun setBonuses(bonuses: List<ListItem>) {
        val diffCallback = BonusesDiffCallback(this.bonuses, bonuses)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.bonuses = bonuses
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder =
        activeBonusesViewHolderFactory.createViewHolder(parent, viewType)

    override fun onBindViewHolder(
        holder: BonusViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payload contents are never read: a non-empty list also rebinds the whole item through
        // the two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount() = bonuses.size

    /**
     * ListItem.type must be 0 or 1, or holder creation fails.
     */
    override fun getItemViewType(position: Int) =
        bonuses[position].type

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) =
        holder.bind(bonuses[position])
}
