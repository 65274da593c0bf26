package app.tournament3

import androidx.recyclerview.widget.DiffUtil
import tournament.vo.PrizeVo

/**
 * A row is one place label; equality then decides whether it rebinds.
 */
object PrizeDiffCallback : DiffUtil.ItemCallback<PrizeVo>() {
    override fun areItemsTheSame(oldItem: PrizeVo, newItem: PrizeVo) = oldItem.placeNumber == newItem.placeNumber
    override fun areContentsTheSame(oldItem: PrizeVo, newItem: PrizeVo) = oldItem == newItem
}
