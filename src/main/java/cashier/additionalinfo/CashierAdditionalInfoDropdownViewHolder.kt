/*
 * Shows an additional field as a dropdown with a label, an error and a background taken from its
 * view object. The user's choice is written back into that view object. Each bind builds a fresh
 * adapter from the field's options. It then restores the text that matches the stored id. A click
 * listener set once feeds the chosen option's id back.
 */
package cashier.additionalinfo

import android.view.ViewGroup
import android.widget.ArrayAdapter
import additionalfields.IdValue
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemAdditionalFieldDropdownBinding
import contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import draleza.context
import ui.binding.ViewBindingReflector

class CashierAdditionalInfoDropdownViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemAdditionalFieldDropdownBinding = ViewBindingReflector(
        AdapterItemAdditionalFieldDropdownBinding::class.java
    ).inflateBinding(
        layoutInflater(parent.context),
        parent,
        false
    )
) :
    DelegateViewHolder<CashierAdditionalInfoDropdownAdapterItem>(binding.root) {

    init {
        // Set once in init rather than per bind, so each click reads whichever item is bound at
        // that moment.
        binding.additionalInfoDropdown.setOnItemClickListener { adapterView, _, position, _ ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val selectedItem = adapterView.adapter.getItem(position)
                // Only options of this type carry an id, so the id is stored instead of the
                // display text.
                if (selectedItem is IdValue) {
                    adapterItem.vo.setValue(selectedItem.id)
                }
            }
        }
    }

    override fun onBind(item: CashierAdditionalInfoDropdownAdapterItem) {
        binding.additionalInfoDropdownContainer.hint = item.vo.label
        binding.additionalInfoDropdownContainer.error = item.vo.error
        binding.additionalInfoDropdownContainer.setBackgroundResource(item.vo.background)
        // A null option list becomes an empty adapter, so the dropdown just shows nothing.
        val dropdownAdapter = ArrayAdapter(
            context,
            R.layout.view_dropdown_item,
            item.vo.dropdownItems.orEmpty()
        )
        binding.additionalInfoDropdown.setAdapter(dropdownAdapter)
        // the stored value is read from the holder's current item, not the bind argument
        restoreSelection(this.adapterItem.vo.getValue())
    }

    /**
     * Leaves the text unchanged when there are no options or no option has the stored id. The
     * false argument avoids refiltering the list to the restored text.
     */
    private fun restoreSelection(id: String) {
        adapterItem.vo.dropdownItems?.let { items ->
            items.firstOrNull { it.id == id }?.let {
                binding.additionalInfoDropdown.setText(it.value, false)
            }
        }
    }
}
