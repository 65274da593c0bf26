/*
 * Shows one currency item as a card in a delegate-based list and reports taps on it. Colours are
 * resolved once per holder and the click listener is set once in init. onBind only changes the
 * text and colours, so a recycled holder is restyled on every bind.
 */
package mitaTec

import android.view.ViewGroup
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemCurrencyBinding
import contextutil.getColorCompat
import contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import app.draleza.context
import ui.binding.ViewBindingReflector

internal class CurrencyViewHolder(
    parent: ViewGroup,
    onCurrencySelected: (CurrencyAdapterItem) -> Unit,
    private val binding: AdapterItemCurrencyBinding = ViewBindingReflector(AdapterItemCurrencyBinding::class.java)
        .inflate(parent.context.layoutInflater(), parent, false)
) : DelegateViewHolder<CurrencyAdapterItem>(binding.root) {

    private val selectedBackgroundColor = context.getColorCompat(R.color.backgroundAccentPositive)
    private val unselectedBackgroundColor = context.getColorCompat(R.color.transparent)
    private val unselectedLabelColor = context.getColorCompat(R.color.textPrimary)
    private val unselectedStrokeColor = context.getColorCompat(R.color.strokeActive)
    private val selectedLabelColor = context.getColorCompat(R.color.textInverted)

    init {
        // adapterItem is read when the click happens, so the callback receives whichever item was
        // bound most recently.
        binding.currencyItemRoot.setOnClickListener { onCurrencySelected(adapterItem) }
    }

    private fun applyUnselectedStyle() {
        binding.currencyItemRoot.setCardBackgroundColor(unselectedBackgroundColor)
        binding.currencyItemRoot.strokeColor = unselectedStrokeColor
        binding.currencyLabel.setTextColor(unselectedLabelColor)
    }

    private fun applySelectedStyle() {
        binding.currencyItemRoot.setCardBackgroundColor(selectedBackgroundColor)
        // The selected stroke reuses the unselected background colour rather than the stroke
        // colour.
        binding.currencyItemRoot.setStrokeColor(unselectedBackgroundColor)
        binding.currencyLabel.setTextColor(selectedLabelColor)
    }

    override fun onBind(item: CurrencyAdapterItem) {
        binding.currencyLabel.text = item.text
        // Both branches set the background, stroke and label colour, so no styling from a
        // previously bound item carries over.
        when (item.isSelected) {
            true -> applySelectedStyle()
            false -> applyUnselectedStyle()
        }
    }
}
