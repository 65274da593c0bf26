/*
 * Supplies meta-group row holders through the MetaGroupItemHoldersFactory interface.
 */
package app.metagroup.adapter

import android.view.ViewGroup
import gardaZa.MetaGroupItemViewHolder
import gardaZa.MetaGroupItemHoldersFactory

internal object MetaGroupViewHolderFactory : MetaGroupItemHoldersFactory {
    override fun createViewHolder(parent: ViewGroup, onItemClick: (Int) -> Unit): MetaGroupItemViewHolder {
        // Parent and click callback pass through unchanged.
        return MetaGroupViewHolder(parent, onItemClick)
    }
}
