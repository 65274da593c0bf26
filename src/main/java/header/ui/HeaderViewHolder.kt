/*
 * Shows a header item's text in the item's color; one binding is made per holder and reused on
 * every bind.
 */
package header.ui

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemHeaderBinding
import ui.binding.ViewBindingReflector

internal class HeaderViewHolder(
    parent: ViewGroup,
    // Inflated reflectively into the parent when no binding is supplied
    private val binding: AdapterItemHeaderBinding = ViewBindingReflector(AdapterItemHeaderBinding::class.java)
        .inflate(parent.context.layoutInflater(), parent, false),
) : DelegateViewHolder<HeaderAdapterItem>(binding.root) {

    override fun onBind(item: HeaderAdapterItem) {
        // Sets text and color together on every bind, so a recycled view never keeps the previous
        // item's color.
        binding.header.text = item.text
        binding.header.setTextColor(item.color)
    }

}
