/*
 * Shows AvailableBonusItem rows in a ListAdapter diffed by ClickStreamMetricMapper and turns row
 * taps into callbacks that carry the bonus id and its category. Full binds go through
 * BonusViewHolderBinder.bind, and binds with payloads go through bindUpdate.
 */
package app.bonus2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Адаптер для списка доступных бонусов
 */
internal class BonusAvailableAdapter(
    private val onBonusSelected: (String, BonusCategory) -> Unit,
    private val onBonusInfoClick: (String, BonusCategory) -> Unit,
) : ListAdapter<BonusListItem, BonusViewHolder>(ClickStreamMetricMapper) {

    private fun showBonusInfo(position: Int) {
        // Ignores taps on a holder that is no longer tied to an adapter position; items other than
        // AvailableBonusItem fire nothing.
        if (position == RecyclerView.NO_POSITION) return
        (getItem(position) as? AvailableBonusItem)?.let { bonus ->
            onBonusInfoClick(bonus.id, bonus.sourceType)
        }
    }

    private fun selectBonus(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        (getItem(position) as? AvailableBonusItem)?.let { bonus ->
            onBonusSelected(bonus.id, bonus.sourceType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        return when (viewType) {
            // Only view type 0 is supported, so every item's type must be 0 or creation throws
            // IllegalStateException.
            0 -> AvailableBonusViewHolder(
                parent = parent,
                onActionButtonClick = ::selectBonus,
                onInfoBonusClick = ::showBonusInfo
            )

            else -> error("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        val item = getItem(position)
        if (item is AvailableBonusItem) {
            BonusViewHolderBinder.bind(holder as AvailableBonusViewHolder, item)
        }
    }

    override fun onBindViewHolder(
        holder: BonusViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        val item = getItem(position)
        // Empty payloads fall back to the full two-argument bind; any non-empty payload triggers
        // the partial update whatever it contains.
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            item is AvailableBonusItem -> BonusViewHolderBinder.bindUpdate(holder as AvailableBonusViewHolder, item)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type
}
