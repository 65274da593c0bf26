/*
 * Inflates the text row and copies one TextAdapterItem's text, appearance, color and gravity onto
 * its content view.
 */
package app.ui.textitem

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.AdapterItemTextBinding

/**
 * By default the binding is inflated reflectively with parent's context, not attached, so
 * attaching is left to the caller.
 */
class TextViewHolder(
        parent: ViewGroup,
        private val binding: AdapterItemTextBinding =
                ViewBindingReflector(AdapterItemTextBinding::class.java).inflateBinding(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<TextAdapterItem>(binding.root) {

    override fun onBind(item: TextAdapterItem) {
        binding.content.setText(item.text)
        binding.content.setTextAppearance(item.textAppearanceStyleRes)
        // Set after the text appearance, because a color defined in that style would otherwise
        // replace item.textColor.
        binding.content.setTextColor(item.textColor)
        binding.content.gravity = item.gravity
    }
}
