/*
 * Binds a tournament row the user is taking part in: image, name, an optional place, balance, and
 * a progress bar with its time text.
 */
package tournament.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.contextutil.layoutInflater
import app.tournament.participants.ParticipatingTournamentAdapterItem
import com.mimenex.trading.databinding.AdapterItemTournamentParticipatingBinding
import ui.binding.ViewBindingReflector

internal class TournamentParticipatingViewHolder(
  parent: ViewGroup,
  onItemClick: (position: Int) -> Unit,
  private val binding: AdapterItemTournamentParticipatingBinding =
    ViewBindingReflector(AdapterItemTournamentParticipatingBinding::class.java)
      .inflateBinding(parent.context.layoutInflater(), parent, false)
) : BaseTournamentViewHolder(
  itemView = binding.root,
  onItemClick
) {

  fun bind(adapterItem: ParticipatingTournamentAdapterItem) {
    with(binding) {
      loadImage(adapterItem.imageRequest, image)
      name.text = adapterItem.name
      place.text = adapterItem.place
      // Visibility is set on every bind because a recycled view may still carry the previous
      // item's state.
      place.isVisible = adapterItem.isPlaceVisible
      balanceTextTiles.majorTextView.text = adapterItem.balance
      // Animates to the new value, so a recycled row slides from the previous item's progress
      // instead of jumping.
      progress.progressValue.setProgressCompat(adapterItem.progress, true)
      progress.progressText.text = adapterItem.time
    }
  }
}
