/*
 * Shows one post preview in a list row and passes taps to the caller. The click listener is set
 * once in init. Each onBind fills the labels and sets a per-post transition name, which the click
 * hands on with the root view as a shared element.
 */
package app.whatsnew.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.contextutil.layoutInflater
import app.navigation.SharedElement
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemWhatsNewPostPreviewBinding
import ui.binding.ViewBindingReflector

internal class WhatsNewPostPreviewViewHolder(
    parent: ViewGroup,
    private val onClick: (WhatsNewPostPreviewAdapterItem, SharedElement) -> Unit,
    private val binding: AdapterItemWhatsNewPostPreviewBinding = ViewBindingReflector(AdapterItemWhatsNewPostPreviewBinding::class.java)
        .inflateBinding(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<WhatsNewPostPreviewAdapterItem>(binding.root) {

    init {
        binding.root.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(view: View) {
        // adapterItem and the transition name both come from the most recent onBind.
        onClick(adapterItem, SharedElement(binding.root.transitionName, binding.root))
    }

    override fun onBind(item: WhatsNewPostPreviewAdapterItem) {
        // Each post gets its own name, e.g. id 7 gives "container7", so a transition targets only
        // that row.
        binding.root.transitionName = "container${item.whatsNewPostPreviewVO.id}"
        binding.dateLabel.text = item.whatsNewPostPreviewVO.date
        binding.titleLabel.text = item.whatsNewPostPreviewVO.title
        binding.previewTextLabel.text = item.whatsNewPostPreviewVO.previewText
        binding.likesCountLabel.text = item.whatsNewPostPreviewVO.likesCount
        // When the flag is false, isVisible sets the badge to GONE, so it takes no space.
        binding.badgeView.isVisible = item.whatsNewPostPreviewVO.isBadgeVisible
    }
}
