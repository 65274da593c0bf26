/*
 * Inflates the title row and fills its title and tag views from a TitleAdapterItem on each onBind
 * call; callers usually pass only parent, so the default binding is built from it.
 */
package title.adapter

import android.view.View
import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import app.ui.setDrawables
import com.mimenex.trading.databinding.AdapterItemTitleBinding
import ui.binding.ViewBindingReflector

class TitleViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemTitleBinding =
        ViewBindingReflector(AdapterItemTitleBinding::class.java).inflateBinding(
            parent.context.layoutInflater,
            parent,
            false
        )
) : DelegateViewHolder<TitleAdapterItem>(binding.root) {

    override fun onBind(item: TitleAdapterItem) {
        // Only the start drawable is set; the other sides keep their defaults
        binding.title.setDrawables(item.icon)
        binding.title.text = item.text
        binding.title.setTextColor(item.color)
        binding.tagView.visibility = if (item.tagText != null) View.VISIBLE else View.GONE
        // This is set even when it is null, so a reused holder never shows the tag text of a
        // previous item.
        binding.tagView.text = item.tagText
    }
}
