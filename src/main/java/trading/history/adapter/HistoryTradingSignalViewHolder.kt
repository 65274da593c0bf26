/*
 * Displays one history signal row, with the layout binding inflated by reflection in the parent's
 * context unless a binding is passed in.
 */
package trading.history.adapter

import android.view.ViewGroup
import contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemHistoryTradingSignalBinding
import ui.binding.ViewBindingReflector

class HistoryTradingSignalViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemHistoryTradingSignalBinding =
        ViewBindingReflector(AdapterItemHistoryTradingSignalBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<HistoryTradingSignalAdapterItem>(binding.root) {

    /**
     * Called for each bound item; it renders the header model and sets the date text, replacing
     * any earlier row's content.
     */
    override fun onBind(item: HistoryTradingSignalAdapterItem) {
        with(binding) {
            tradingSignalHeader.render(item.tradingSignalHeaderVO)
            dateLabel.setText(item.dateLabel)
        }
    }
}
