/*
 * Inflates the header row's binding from the parent's context through ViewBindingReflector and
 * shows a header item's text in it; RecyclerView may reuse one holder for many headers, calling
 * bind again each time.
 */
package app.asset.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemAssetsHeaderBinding
import ui.binding.ViewBindingReflector

/**
 * ViewHolder for header items in the assets list.
 */
internal class AssetsHeaderViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemAssetsHeaderBinding = ViewBindingReflector(
        AdapterItemAssetsHeaderBinding::class.java
    ).inflateBinding(parent.context.layoutInflater, parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Overwrites the previous text on each call, so a recycled holder never keeps an older
     * header's label.
     */
    fun bind(adapterItem: AssetsHeaderAdapterItem) {
        binding.header.text = adapterItem.text
    }

}
