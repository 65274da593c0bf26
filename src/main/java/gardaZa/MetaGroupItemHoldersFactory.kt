/*
 * Builds row holders for the adapter and gives them a position-based click callback.
 */
package gardaZa

import android.view.ViewGroup

interface MetaGroupItemHoldersFactory {

    fun createViewHolder(
        parent: ViewGroup,
        onItemClick: (Int) -> Unit
    ): MetaGroupItemViewHolder
}
