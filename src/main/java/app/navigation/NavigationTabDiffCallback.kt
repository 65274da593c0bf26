/*
 * DiffUtil callback comparing two tab lists by NavigationTabItem data-class equality over every
 * constructor field.
 */
package app.navigation

import androidx.recyclerview.widget.DiffUtil

class NavigationTabDiffCallback(
    private val old: List<NavigationTabItem>,
    private val new: List<NavigationTabItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    /**
     * Same as identity, so altered items appear as remove-plus-insert, never as changes.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
