/*
 * Builds a soft-update popup row whose bind step sets only the app logo, so the rest of the layout
 * stays as inflated. Clicks reach the listener through the base holder.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.popup.SoftUpdatePopupData
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupSoftUpdateBinding
import ui.binding.ViewBindingReflector

class SoftUpdatePopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupSoftUpdateBinding =
        ViewBindingReflector(ViewPopupSoftUpdateBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener) {

    fun bindPopup(popupData: SoftUpdatePopupData) {
        binding.updatePopupIcon.setImageDrawable(popupData.appLogo)
    }
}
