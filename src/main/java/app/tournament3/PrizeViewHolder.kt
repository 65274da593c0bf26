/*
 * Holds one prize row. By default it inflates its binding by reflection into the parent without
 * attaching it, because RecyclerView adds the row itself. bind copies the place number, the amount
 * text and the amount colour from a PrizeVo.
 */
package app.tournament3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemTournamentCardPrizeBinding
import tournament.vo.PrizeVo
import ui.binding.ViewBindingReflector

class PrizeViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemTournamentCardPrizeBinding = ViewBindingReflector(
        AdapterItemTournamentCardPrizeBinding::class.java
    ).inflateBinding(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The colour is set on every bind so a reused row never keeps an earlier item's colour.
     */
    fun bind(vo: PrizeVo) {
        binding.prizePlaceNumber.text = vo.placeNumber
        binding.prizeAmountValue.text = vo.amountText
        binding.prizeAmountValue.setTextColor(vo.amountColor)
    }
}
