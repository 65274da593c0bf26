/*
 * Inflates one trading-signal row and fills it from an ActualTradingSignalAdapterItem. The
 * constructor sets the fixed header labels and the use-button listener once. onBind then writes
 * only the per-item values, so a recycled holder keeps those one-time settings. A click passes the
 * holder's current item to the callback.
 */
package signals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemActualTradingSignalBinding
import contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import ui.binding.ViewBindingReflector

class ActualTradingSignalViewHolder(
    parent: ViewGroup,
    onUseButtonClick: (item: ActualTradingSignalAdapterItem) -> Unit,
    private val binding: AdapterItemActualTradingSignalBinding =
        ViewBindingReflector(AdapterItemActualTradingSignalBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<ActualTradingSignalAdapterItem>(binding.root) {

    /**
     * These labels are the same for every item, so they are set once per holder rather than on
     * each bind.
     */
    init {
        binding.header.dealExpiration.nameLabel.setText(R.string.signals_expiration_time)
        binding.header.tradingSignalType.nameLabel.setText(R.string.signals_signal_type)
        binding.header.tradingSignalType.valueLabel.setText(R.string.signals_type_technical)
        binding.footer.useButton.setOnClickListener {
            // Ignore clicks while the holder is not bound to an adapter position
            if (bindingAdapterPosition != NO_POSITION) {
                // adapterItem is read when the click happens, not captured when the listener is
                // attached.
                onUseButtonClick(adapterItem)
            }
        }
    }

    override fun onBind(item: ActualTradingSignalAdapterItem) {
        binding.header.assetHeader.render(item.assetHeaderVO)
        binding.header.tradingSignalHeader.render(item.tradingSignalHeaderVO)
        binding.header.dealExpiration.valueLabel.setText(item.dealExpirationLabel)
        binding.footer.progressTimer.progressText.setText(item.progressLabel)
        // Passing true asks the view to animate to the new value rather than jump to it.
        binding.footer.progressTimer.progressValue.setProgress(item.progress, true)
    }
}
