/*
 * Binds an available-tournament row: its image, name and prize, plus a status shown as an icon,
 * the icon's tint and a label in the same colour.
 */
package tournament.adapter

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.tournament.participants.AvailableTournamentAdapterItem
import com.mimenex.trading.databinding.AdapterItemTournamentAvailableBinding
import ui.binding.ViewBindingReflector

internal class TournamentAvailableViewHolder(
  parent: ViewGroup,
  onItemClick: (position: Int) -> Unit,
  private val binding: AdapterItemTournamentAvailableBinding =
    ViewBindingReflector(AdapterItemTournamentAvailableBinding::class.java)
      .inflateBinding(parent.context.layoutInflater(), parent, false)
) : BaseTournamentViewHolder(
  itemView = binding.root,
  onItemClick
) {

  fun bind(adapterItem: AvailableTournamentAdapterItem) {
    with(binding) {
      loadImage(adapterItem.imageRequest, image)
      name.text = adapterItem.name
      // The icon tint and the label colour both come from the same status colour, so the two
      // always match.
      statusIcon.setImageResource(adapterItem.tournamentStatus.iconResId)
      statusIcon.setColorFilter(adapterItem.tournamentStatus.color)
      statusLabel.setTextColor(adapterItem.tournamentStatus.color)
      statusLabel.text = adapterItem.tournamentStatus.text
      prizeTextTiles.majorTextView.text = adapterItem.prize
    }
  }
}
