/*
 * Tells DiffUtil how two page lists differ, using data-class equality, which for StoryPagerItem
 * means equal ids.
 */
package story.pager

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val old: List<StoryPagerItem>,
    private val new: List<StoryPagerItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Same items always count as same contents, so DiffUtil reports inserts, removals and
        // moves but never changes.
        return areItemsTheSame(oldItemPosition = oldItemPosition, newItemPosition = newItemPosition)
    }
}
