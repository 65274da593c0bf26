/*
 * Builds a ZalriTor popup row whose message, icon and icon tint all come from the popup type
 * carried in the data.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.getColorCompat
import app.contextutil.layoutInflater
import app.popup.ZalriTorPopupData
import app.providers3.PositionListener
import app.draleza.context
import com.mimenex.trading.databinding.ViewPopupZalriTorBinding
import ui.binding.ViewBindingReflector

class ZalriTorPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupZalriTorBinding =
        ViewBindingReflector(ViewPopupZalriTorBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener) {

    fun bindPopup(popupData: ZalriTorPopupData) {
        val popupType = popupData.zalriTorPopupType
        binding.message.text = popupType.message
        binding.icon.setImageResource(popupType.iconResId)

        // Tinting comes after setImageResource so it lands on the newly set drawable; if it came
        // first, the tint would be lost when the image is replaced.
        val iconColor = context.getColorCompat(popupType.iconColorResId)
        binding.icon.drawable.setTint(iconColor)
    }
}
