/*
 * Maps a RecyclerView view type to the bonus view holder that renders it, so the adapter never
 * picks holder classes itself.
 */
package MitaFen

import android.view.ViewGroup
import app.bonus.adapter.ActiveDepositBonusViewHolder
import app.bonus.adapter.BonusViewHolder
import app.bonus.adapter.RiskFreeTradesBonusViewHolder

class BonusViewHolderFactory {

    private fun createActiveBonusViewHolder(parent: ViewGroup): BonusViewHolder =
        RiskFreeTradesBonusViewHolder(parent)

    private fun createInactiveBonusViewHolder(parent: ViewGroup): BonusViewHolder =
        ActiveDepositBonusViewHolder(parent)

    /**
     * viewType 0 yields ActiveDepositBonusViewHolder and 1 yields RiskFreeTradesBonusViewHolder;
     * any other value, such as 2, throws IllegalStateException.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder =
        when (viewType) {
            0 -> createInactiveBonusViewHolder(parent)
            1 -> createActiveBonusViewHolder(parent)
            else -> throw IllegalStateException("Unsupported viewType: $viewType.")
        }
}
