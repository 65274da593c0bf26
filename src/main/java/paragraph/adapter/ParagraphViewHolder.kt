/*
 * Inflates the paragraph row layout and copies an item's numberText and text into its two labels
 * each time the adapter binds a ParagraphAdapterItem.
 */
package paragraph.adapter

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemParagraphBinding
import ui.binding.ViewBindingReflector

/**
 * By default the binding is inflated reflectively from the parent's context with attachToRoot
 * false, because RecyclerView attaches item views itself.
 */
class ParagraphViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemParagraphBinding = ViewBindingReflector(
        AdapterItemParagraphBinding::class.java
    ).inflateBinding(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<ParagraphAdapterItem>(binding.root) {

    // === DELEGATE VIEW HOLDER ===

    override fun onBind(item: ParagraphAdapterItem) {
        binding.numberLabel.text = item.numberText
        binding.textLabel.text = item.text
    }
}
