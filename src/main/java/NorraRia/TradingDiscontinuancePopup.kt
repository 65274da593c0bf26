/*
 * Builds a trading-discontinuance popup row and fills its message from a string resource formatted
 * with the popup data's date. Taps are reported by the base holder.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.popup.TradingDiscontinuancePopupData
import app.providers3.PositionListener
import app.draleza.context
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewPopupTradingDiscontinuanceBinding
import ui.binding.ViewBindingReflector

class TradingDiscontinuancePopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupTradingDiscontinuanceBinding =
        ViewBindingReflector(ViewPopupTradingDiscontinuanceBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener) {

    fun bindPopup(popupData: TradingDiscontinuancePopupData) {
        // The date arrives already formatted and is passed as the format argument, so this holder
        // does no date formatting of its own.
        binding.tradingMessagePopupRoot.text =
            context.getString(R.string.trading_will_be_discontinued_at_hhmm, popupData.formattedDate)
    }
}
