/*
 * Builds the holder for one meta-group list row: the default binding argument inflates the row
 * layout through ViewBindingReflector, and the base holder receives its root view.
 */
package app.metagroup.adapter

import android.view.ViewGroup
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemMetaGroupListBinding
import com.mimenex.trading.views.components.metagroup.item.BaseMetaGroupItem
import gardaZa.MetaGroupItemViewHolder
import ui.binding.ViewBindingReflector

internal class MetaGroupViewHolder(
    parent: ViewGroup,
    onItemClick: (Int) -> Unit,
    binding: AdapterItemMetaGroupListBinding = ViewBindingReflector(AdapterItemMetaGroupListBinding::class.java).inflateBinding(
        parent.context.layoutInflater(),
        parent,
        false
    ),
) : MetaGroupItemViewHolder(binding.root, onItemClick) {
    /**
     * The base holder works with the nested metaGroupItem component rather than the whole row
     * binding.
     */
    override val binding: BaseMetaGroupItem = binding.metaGroupItem
}
