/*
 * Shows one NavigationHolderFragment per navigation tab in a ViewPager2. Tabs change only through
 * setTabs, and each tab's id serves as its item id, which lets the state adapter match fragments
 * to tabs across updates.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mimenex.trading.modules.navigation.tab.NavigationHolderFragment

class NavigationPagerAdapter(
	fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

	private var tabs: List<NavigationTabItem> = emptyList()

	private fun mapTabs() = tabs.map { it.type }

	override fun createFragment(position: Int): Fragment {
		return NavigationHolderFragment.newInstance(getTab(position).screen, position)
	}

	fun containsTab(tab: TabType) = mapTabs().contains(tab)

	fun getTab(position: Int) = tabs[position]

	/**
	 * An id counts as present only while some current tab carries it.
	 */
	override fun containsItem(itemId: Long): Boolean {
		return if (tabs.isEmpty()) {
			false
		} else {
			tabs.any { it.id == itemId }
		}
	}

	override fun getItemCount(): Int {
		return tabs.size
	}

	override fun getItemId(position: Int): Long {
		return getTab(position).id
	}

	fun indexOfTab(tab: TabType) = mapTabs().indexOf(tab)

	fun getItemOrNull(position: Int): NavigationTabItem? {
		return tabs.getOrNull(position)
	}

	fun setTabs(newTabs: List<NavigationTabItem>) {
		val result = DiffUtil.calculateDiff(NavigationTabDiffCallback(tabs, newTabs))
		// The list is assigned after the diff, which needs the old list, and before the dispatch,
		// so counts and ids already match the new list when updates are applied.
		this.tabs = newTabs
		result.dispatchUpdatesTo(this)
	}
}
