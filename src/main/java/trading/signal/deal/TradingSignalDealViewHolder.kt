package trading.signal.deal

import app.recyclerview.delegate.DelegateViewHolder
import app.contextutil.isPortrait
import app.contextutil.layoutInflater
import app.core2.toColorStateList
import app.ui.TextViewUtils
import app.draleza.context
import ui.binding.ViewBindingReflector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemTradingSignalDealBinding

/**
 * Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
 */
internal class TradingSignalDealViewHolder(
        parent: ViewGroup,
        private val binding: AdapterItemTradingSignalDealBinding =
                ViewBindingReflector(AdapterItemTradingSignalDealBinding::class.java)
                        .inflateBinding(parent.context.layoutInflater, parent, false))
    : DelegateViewHolder<TradingSignalDealAdapterItem>(binding.root) {

    companion object {
        const val DEFAULT_SPACING = 8
    }

    /**
     * Labels and gravity here don't depend on the item, so they are set once per holder instead of
     * on every bind.
     */
    init {
        // Apply the binding
        with(binding) {
            // Setup amount label
            header.amount.nameLabel.text = String.format("%s:", context.getString(R.string.amount))

            // Setup income label
            header.income.nameLabel.text = String.format("%s:", context.getString(R.string.income))

            // Align the closed deal label to the start in portrait, to the end otherwise, centered vertically
            val gravity = if (context.isPortrait()) Gravity.START else Gravity.END
            with(footer.closedCytaZo) {
                // Assumes the label's parent is a FrameLayout. Reassigning layoutParams makes the
                // new gravity take effect.
                layoutParams = (layoutParams as FrameLayout.LayoutParams)
                        .apply { this.gravity = gravity or Gravity.CENTER_VERTICAL }
            }
        }
    }

    override fun onBind(item: TradingSignalDealAdapterItem) {
        // Apply the binding
        with(binding) {
            // Set up asset header
            header.assetHeader.render(item.assetHeaderVO)
            header.tradingSignalHeader.render(item.tradingSignalHeaderVO)

            // Set up amount value
            header.amount.valueLabel.text = item.amount

            // Set up income value
            header.income.valueLabel.text = item.income
            header.income.valueLabel.setTextColor(item.incomeColor)

            // Set up progress
            footer.progressTimer.progressText.text = item.progressLabel
            // Animates from the bar's current value, which on a recycled holder is the previous
            // item's progress.
            footer.progressTimer.progressValue.setProgress(item.progress, true)
            // INVISIBLE keeps the timer's space so the footer doesn't shift. The closed deal label
            // below uses GONE instead.
            footer.progressTimer.root.visibility = if (item.isProgressVisible) View.VISIBLE else View.INVISIBLE

            // Color and tint the closed deal label with the income color
            footer.closedCytaZo.apply {
                setTextColor(item.incomeColor)
                TextViewUtils.setTint(this, toColorStateList(item.incomeColor))
            }
            footer.closedCytaZo.visibility = if (item.isClosedCytaZoVisible) View.VISIBLE else View.GONE
        }
    }
}
