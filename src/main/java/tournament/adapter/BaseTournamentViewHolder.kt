/*
 * Base for tournament rows that reports the clicked row's adapter position and skips image reloads
 * when the URL is unchanged.
 */
package tournament.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.asset.ImageRequest

abstract class BaseTournamentViewHolder(
  itemView: View,
  onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

  init {
    itemView.setOnClickListener {
      // The position is read at click time, so it reflects moves made after the row was bound.
      onItemClick(bindingAdapterPosition)
    }
  }

  /**
   * Kept across rebinds, so a recycled holder reloads only when the new item's URL differs.
   */
  private var loadedUrl: String? = null

  // Skips reloading when the view already shows the image for this URL
  protected fun loadImage(
    imageRequest: ImageRequest,
    imageView: ImageView
  ) {
    if (imageRequest.url != loadedUrl) {
      imageRequest.into(imageView)
      loadedUrl = imageRequest.url
    }
  }

}
