/*
 * Builds a popup list row from the cashback layout and fills its one text view from the popup's
 * view object. Taps go to the listener as an adapter position, through the base holder.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.popup.CashbackPopupData
import app.providers3.PositionListener
import cashback.popup.CashbackPopupVO
import com.mimenex.trading.databinding.ViewPopupCashbackBinding
import ui.binding.ViewBindingReflector

class CashbackPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupCashbackBinding =
        ViewBindingReflector(ViewPopupCashbackBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener) {

    /**
     * Set only by bindPopup and overwritten on each bind; reading it before the first bind throws.
     */
    private lateinit var popupVO: CashbackPopupVO

    fun bindPopup(popupData: CashbackPopupData) {
        popupVO = popupData.popupVO
        with(binding) {
            popupText.text = popupVO.text
        }
    }

}
