/*
 * Inflates the section-heading row of the deal list. On bind, it puts the given header's text into
 * its label, and it holds no other state.
 */
package app.trading.history

import android.view.ViewGroup
import app.sollarel.SheetController
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemDealsHeaderBinding
import ui.binding.ViewBindingReflector

class DealsHeaderViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemDealsHeaderBinding = ViewBindingReflector(
        AdapterItemDealsHeaderBinding::class.java
    ).inflateBinding(parent.context.layoutInflater(), parent, false),
) : BaseDealViewHolder(binding.root) {
    fun bind(header: SheetController) {
        binding.labelDeals.setText(header.text)
    }
}
