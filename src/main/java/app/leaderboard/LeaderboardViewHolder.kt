/*
 * Inflates one leaderboard row and copies a LeaderboardAdapterItem's fields into it, rewriting
 * every field on each bind so a recycled row keeps nothing from its previous item.
 */
package app.leaderboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.databinding.AdapterItemLeaderboardBinding
import contextutil.layoutInflater
import ui.binding.ViewBindingReflector

internal class LeaderboardViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemLeaderboardBinding = ViewBindingReflector(AdapterItemLeaderboardBinding::class.java)
        .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LeaderboardAdapterItem) {
        binding.apply {
            place.text = item.place
            name.text = item.name
            // A resource id of 0 clears the left drawable, so rows without a flag drop any flag
            // left from reuse.
            name.setCompoundDrawablesWithIntrinsicBounds(item.flagIconRes, 0, 0, 0)
            balance.text = item.balance
            prize.text = item.prize
            // All four texts share one colour taken from the item.
            place.setTextColor(item.textColor)
            name.setTextColor(item.textColor)
            balance.setTextColor(item.textColor)
            prize.setTextColor(item.textColor)
        }
    }
}
