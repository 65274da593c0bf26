/*
 * Inflates the custom notification popup layout and passes the click listener on to
 * PopupViewHolder. bindPopupData fills in the message, icon and clickability from
 * CustomNotificationPopupData.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.popup.CustomNotificationPopupData
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupCustomNotificationBinding
import ui.binding.ViewBindingReflector

class CustomNotificationPopupViewHolder(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupCustomNotificationBinding =
        ViewBindingReflector(ViewPopupCustomNotificationBinding::class.java).inflate(parent.context.layoutInflater, parent, false)
) : PopupViewHolder(binding.root, onPopupClickListener) {

    fun bindPopupData(popupData: CustomNotificationPopupData) {
        binding.message.text = popupData.text
        binding.icon.setImageDrawable(popupData.icon)
        // Set on every bind, so a reused holder does not keep the previous popup's clickable
        // state.
        binding.root.isClickable = popupData.isClickable
    }
}
