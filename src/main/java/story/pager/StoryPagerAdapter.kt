/*
 * Gives ViewPager2 one story fragment per page, keyed by the item id. submitList diffs the new
 * list against the current one, swaps it in, then dispatches the changes. FragmentStateAdapter
 * uses getItemId and containsItem to keep or drop fragments across those updates.
 */
package story.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import stories.navigation.StoryScreen

internal class StoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var items: List<StoryPagerItem> = emptyList()

    override fun createFragment(position: Int): Fragment =
        StoryScreen(getItem(position).id).createFragment()

    fun getItem(position: Int): StoryPagerItem {
        return items[position]
    }

    /**
     * Lets FragmentStateAdapter check whether a saved fragment's id still has a page, by scanning
     * the list.
     */
    override fun containsItem(itemId: Long): Boolean =
        items.find { it.id == itemId } != null

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    fun submitList(newItems: List<StoryPagerItem>) {
        val diffResult = DiffUtil.calculateDiff(
            ItemDiffCallback(
                old = items,
                new = newItems
            )
        )
        // The list is swapped before dispatching, so the counts and ids the adapter reports match
        // the notifications.
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Finds the position of the first page that matches the provided [itemId], or -1
     * if no such page exists.
     *
     * @param itemId item ID to find the position of
     */
    fun indexOfItemId(itemId: Long): Int {
        return items.indexOfFirst { it.id == itemId }
    }
}
