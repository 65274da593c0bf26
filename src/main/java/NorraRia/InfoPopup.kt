/*
 * Builds an info popup row with an optional icon and fills its text, while the base holder reports
 * taps by adapter position.
 */
package NorraRia

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.contextutil.layoutInflater
import app.popup.InfoPopupData
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupInfoBinding
import ui.binding.ViewBindingReflector

class InfoPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupInfoBinding =
        ViewBindingReflector(ViewPopupInfoBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener) {

    fun bindPopup(popupData: InfoPopupData) {
        // Spacer and icon are complementary: with iconVisible true the icon shows and the spacer
        // hides, and with false the spacer holds the start.
        binding.startSpace.isVisible = popupData.iconVisible.not()
        binding.icon.isVisible = popupData.iconVisible
        binding.icon.setImageDrawable(popupData.icon)
        binding.text.text = popupData.text
    }
}
