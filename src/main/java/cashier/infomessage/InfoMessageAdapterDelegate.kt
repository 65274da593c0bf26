/*
 * Shows InfoMessageAdapterItem rows in the delegate-based list. isForItem claims those items,
 * createViewHolder inflates the info message layout, and onBind writes the item's message into its
 * text view.
 */
package cashier.infomessage

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemInfoMessageBinding
import contextutil.layoutInflater
import ui.binding.ViewBindingReflector

class InfoMessageAdapterDelegate : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean = item is InfoMessageAdapterItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> = InfoMessageViewHolder(parent)

    /**
     * The default argument inflates a new binding for each holder through the reflector, without
     * attaching it to the parent.
     */
    private class InfoMessageViewHolder(
        parent: ViewGroup,
        private val binding: AdapterItemInfoMessageBinding = ViewBindingReflector(AdapterItemInfoMessageBinding::class.java)
            .inflateBinding(layoutInflater(parent.context), parent, false),
    ) : DelegateViewHolder<InfoMessageAdapterItem>(binding.root) {

        override fun onBind(item: InfoMessageAdapterItem) {
            // Only the text changes on each bind; any other look of the row comes from the layout.
            binding.infoMessageText.text = item.vo.message
        }
    }
}
