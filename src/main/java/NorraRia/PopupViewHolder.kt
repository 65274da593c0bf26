package NorraRia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.providers3.PositionListener

abstract class PopupViewHolder(
    itemView: View,
    onPopupClickListener: PositionListener,
) : RecyclerView.ViewHolder(itemView) {

    init {
        // Reports the clicked item's adapter position to the listener.
        itemView.setOnClickListener {
            // bindingAdapterPosition can be NO_POSITION (-1) while the item is being removed; it
            // is passed on unchecked.
            onPopupClickListener.onPositionSelected(bindingAdapterPosition)
        }
    }
}

/** The name some popup views give this base holder. */
typealias BasePopupViewHolder = PopupViewHolder
