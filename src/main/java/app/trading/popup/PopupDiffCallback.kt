package app.trading.popup

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.popup.Popup

/** Diffing of the popup list: a popup is the same item by id; data popups compare by content. */
object PopupDiffCallback {

    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Popup>() {
        override fun areItemsTheSame(oldItem: Popup, newItem: Popup): Boolean =
            oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Popup, newItem: Popup): Boolean =
            oldItem == newItem
    }
}
