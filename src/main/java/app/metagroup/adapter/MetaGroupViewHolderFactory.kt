package app.metagroup.adapter

import android.view.ViewGroup
import metagroup.MetaGroupItemHolder
import gardaZa.MetaGroupItemHoldersFactory

/**
 * Stateless singleton; each call builds a new holder with a freshly inflated binding, passing
 * onItemClick through unchanged.
 */
internal object MetaGroupViewHolderFactory : MetaGroupItemHoldersFactory {
    override fun createViewHolder(parent: ViewGroup, onItemClick: (Int) -> Unit): MetaGroupItemHolder {
        return MetaGroupViewHolder(parent, onItemClick)
    }
}
