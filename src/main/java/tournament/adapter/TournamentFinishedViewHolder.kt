/*
 * Binds a finished-tournament row that shows only its image, name and final place, with clicks
 * handled by the base holder's callback.
 */
package tournament.adapter

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.tournament.participants.FinishedTournamentAdapterItem
import com.mimenex.trading.databinding.AdapterItemTournamentFinishedBinding
import ui.binding.ViewBindingReflector

internal class TournamentFinishedViewHolder(
  parent: ViewGroup,
  onItemClick: (position: Int) -> Unit,
  private val binding: AdapterItemTournamentFinishedBinding =
    ViewBindingReflector(AdapterItemTournamentFinishedBinding::class.java)
      .inflateBinding(parent.context.layoutInflater(), parent, false)
) : BaseTournamentViewHolder(
  itemView = binding.root,
  onItemClick
) {

  fun bind(adapterItem: FinishedTournamentAdapterItem) {
    with(binding) {
      // The image goes through the base helper, so rebinding the same item skips the reload, while
      // the text fields are set on every bind.
      loadImage(adapterItem.imageRequest, image)
      name.text = adapterItem.name
      place.text = adapterItem.place
    }
  }
}
