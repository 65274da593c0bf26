/*
 * Inflates the selector row layout and renders a SelectorAdapterItem into it: width mode, selected
 * styling, leading icon, label, and whether the remove button or a spacer shows. Click listeners
 * are wired once in init and forward the currently bound item. Colors are resolved once per holder
 * and reused on every bind.
 */
package selector

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getColor
import app.contextutil.layoutInflater
import app.draleza.getContext
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemSelectorBinding
import ui.binding.ViewBindingReflector

class SelectorViewHolder<T>(
    parent: ViewGroup,
    onClick: (SelectorAdapterItem<T>) -> Unit,
    onRemoveClick: (SelectorAdapterItem<T>) -> Unit,
    private val binding: AdapterItemSelectorBinding = ViewBindingReflector(AdapterItemSelectorBinding::class.java)
        .inflate(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<SelectorAdapterItem<T>>(binding.root) {
    
    /**
     * The two state methods only swap these three colors. The selected state uses the surface fill
     * and hides the stroke, and the unselected state uses a transparent fill with a visible
     * stroke.
     */
    private val transparentColor = getColor(getContext(), R.color.transparent)
    private val strokeColor = getColor(getContext(), R.color.strokeSecondaryActive)
    private val surfaceColor = getColor(getContext(), R.color.backgroundSecondarySurface)

    init {
        // The lambdas read `adapterItem` when clicked, so each click reports the item bound last, not one
        // captured here.
        binding.selectorItemRoot.setOnClickListener { onClick(adapterItem) }
        binding.removeButton.setOnClickListener { onRemoveClick(adapterItem) }
    }

    private fun showUnselectedState() {
        binding.selectorItemRoot.setCardBackgroundColor(transparentColor)
        binding.selectorItemRoot.strokeColor = strokeColor
    }

    private fun showSelectedState() {
        binding.selectorItemRoot.setCardBackgroundColor(surfaceColor)
        binding.selectorItemRoot.strokeColor = transparentColor
    }

    override fun onBind(item: SelectorAdapterItem<T>) {
        // Width is set on every bind because holders are recycled. Otherwise a wrap-content item
        // would leave a later full-width item narrow.
        binding.selectorItemRoot.updateLayoutParams<RecyclerView.LayoutParams> {
            width = if (item.isWrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding.selectorItemRoot.isSelected = item.isSelected
        if (item.isSelected) {
            showSelectedState()
        } else {
            showUnselectedState()
        }

        binding.label.setCompoundDrawablesWithIntrinsicBounds(item.image, null, null, null)
        binding.label.text = item.text
        // The spacer and the remove button are toggled as a pair, so exactly one of them is
        // visible at a time.
        binding.endSpace.isVisible = !item.isRemoveButtonVisible
        binding.removeButton.isVisible = item.isRemoveButtonVisible
    }
}
