/*
 * Drives a tab bar and a pager that cannot be swiped, using views supplied by the host. setup
 * wires the adapter, the mediator and the selection listener, and must run before bind. bind then
 * pushes a new tab list, sets enabled states and badges, and reselects the previously shown tab
 * type or the one saved in restoredTab. Tab clicks go to bridge, which decides the selection.
 * Reselection and screen pushes go to router, keyed by the fragment tag of the pager's current
 * position. URL icons are loaded into a custom view, while resource icons are set directly.
 */
package app.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.contextutil.getColor
import app.image.ResourceImageData
import app.image.UrlImageData
import app.image.loadImage
import app.navigation.FragmentScreen
import app.navigation.NavigationPagerAdapter
import app.navigation.NavigationTabItem
import app.navigation.TabType
import app.draleza.findFragment
import app.draleza.makeFragmentTag
import S7gD8B2QutjMYmBjV78Sejo0eFr.LanterelTabVO
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorVO
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mimenex.trading.R

/** A class responsible for interactions with the tab view and the Android system. */

internal class TabPresenter(private val view: TabHostViews, private val bridge: TabSelector) {

    private val context: Context get() = view.hostActivity
    private val tabAdapter = NavigationPagerAdapter(view.hostActivity)
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = updateTabIcon(tab, true)
        override fun onTabUnselected(tab: TabLayout.Tab) = updateTabIcon(tab, false)
        override fun onTabReselected(tab: TabLayout.Tab) = onCurrentTabReselected()
    }
    private val currentTabItem: NavigationTabItem? get() = tabAdapter.getItemOrNull(view.viewPager.currentItem)
    private val currentTabKey: String get() = tabAdapter.makeFragmentTag(view.viewPager.currentItem)
    val currentFragment: Fragment?
        get() = tabAdapter.findFragment(view.viewPager.currentItem, view.fragmentManager)
    val currentItem: NavigationTabItem get() = tabAdapter.getTab(view.viewPager.currentItem)

    /**
     * Registered recursively at construction, so it also receives lifecycle events of child
     * fragments.
     */
    val router = TabFragmentCallbacks(view.fragmentManager).also {
        view.fragmentManager.registerFragmentLifecycleCallbacks(it, true)
    }

    private fun loadTabIcon(
        imageView: ImageView,
        imageUrl: String?,
        onLoadComplete: () -> Unit = {}
    ) {
        imageView.loadImage(UrlImageData(imageUrl), onLoadComplete)
    }

    private fun bindCustomTab(tab: TabLayout.Tab, tabItem: NavigationTabItem, index: Int) {
        tab.icon = null

        // Reuse or inflate custom view
        val customView = getOrInflateTabView(tab)
        tab.setCustomView(customView)

        // Hide the tab until its image is loaded
        tab.view.visibility = View.GONE

        // Determine which image URL to load
        val imageUrl = iconUrlFor(tabItem, index == view.viewPager.currentItem)

        // Load the tab icon
        val imageView = customView.findViewById<ImageView>(R.id.tabCustomImage)!!
        loadTabIcon(imageView, imageUrl) {
            tab.view.visibility = View.VISIBLE
        }
    }

    /**
     * Reusing the existing custom view avoids inflating twice on rebinding; the parent supplies
     * layout params without the view being attached.
     */
    private fun getOrInflateTabView(tab: TabLayout.Tab): View {
        return tab.customView
            ?: LayoutInflater.from(context)
                .inflate(R.layout.tab_item, tab.parent as ViewGroup, false)
    }

    /**
     * Gives null when the chosen image is not a UrlImageData, and that null URL is passed on to
     * loadImage as it is.
     */
    private fun iconUrlFor(tabItem: NavigationTabItem, selected: Boolean): String? =
        (if (selected) tabItem.selectedImageData else tabItem.imageData)
            .let { it as? UrlImageData }
            ?.url

    private fun updateTabIcon(tab: TabLayout.Tab, isSelected: Boolean) {
        // Positions outside the adapter's range, such as -1 for a tab not in a layout, are
        // ignored. Items without image data and tabs without a custom view are left untouched.
        val pos = tab.position.takeIf { it in 0..tabAdapter.itemCount - 1 }
            ?: return
        val imageData = tabAdapter.getItemOrNull(pos)
            ?.let { data -> if (isSelected) data.selectedImageData else data.imageData }
            ?: return

        tab.customView
            ?.findViewById<ImageView?>(R.id.tabCustomImage)
            ?.let { imageView ->
                loadTabIcon(imageView, (imageData as? UrlImageData)?.url)
            }
    }

    /**
     * A count of zero or less removes the badge rather than showing 0.
     */
    private fun applyTabBadge(tab: TabLayout.Tab, badgeCount: Int) =
        if (badgeCount > 0) tab.applyBadge(badgeCount) else tab.removeBadge()

    private fun TabLayout.Tab.applyBadge(badgeNumber: Int) = orCreateBadge.run {
        backgroundColor = getColor(context, R.color.backgroundAccentPositive)
        number = badgeNumber
    }

    /**
     * The adapter's whole list is replaced first and each tab is then found by type, so tabs
     * missing from the layout are skipped. One enabled flag applies to every tab.
     */
    private fun setTabsEnabled(tabVOs: List<LanterelTabVO>, isEnabled: Boolean) {
        tabAdapter.setTabs(tabVOs.map { it.tabItem })
        tabVOs.forEach { tabVO ->
            val tab = view.tabLayout.getTabAt(tabAdapter.indexOfTab(tabVO.tabItem.type)) ?: return@forEach
            tab.view.setEnabled(isEnabled)
            applyTabBadge(tab, tabVO.badgeCount)
        }
    }

    fun setup() {
        val tabLayout = view.tabLayout
        val viewPager = view.viewPager
        // With swiping off, page changes come only from setCurrentItem.
        viewPager.setUserInputEnabled(false)
        viewPager.adapter = tabAdapter

        // autoRefresh is true, so this block runs again whenever the adapter's data changes;
        // smoothScroll is false.
        TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            val tabItem = tabAdapter.getTab(position)
            tab.id = tabItem.idRes
            tab.view.setOnClickListener {
                // This replaces the tab's default click handling: a click on the tab already shown
                // does nothing, and any other click asks bridge to select it.
                if (currentTabKey != tabAdapter.makeFragmentTag(position)) {
                    bridge.selectTabAt(position)
                }
            }

            val imageData = tabItem.imageData
            val selectedData = tabItem.selectedImageData

            // A tab with a URL image but a non-URL selected image, or with any other image type,
            // keeps the icon it already had.
            when {
                imageData is UrlImageData && selectedData is UrlImageData -> {
                    bindCustomTab(tab, tabItem, position)
                }

                imageData is ResourceImageData -> {
                    tab.setCustomView(null)
                    tab.setIcon(imageData.drawableRes)
                }
            }
        }.attach()

        tabLayout.addOnTabSelectedListener(tabListener)
    }

    /** The tab shown before the activity was made again (a rotation): the first tabs bound show it again. */
    var restoredTab: TabType? = null

    /** The shown tab's type, none before the tabs are bound. */
    val currentTabType: TabType? get() = currentTabItem?.type

    fun bind(tabs: DalraDorVO) {
        view.tabLayout.setTabIconTintResource(tabs.tabsTintRes)
        // Captured before the list is swapped, so the same tab type is shown again even if its
        // index moves.
        val previousTabItem = currentTabItem
        setTabsEnabled(tabs.lanterelTabVOs, tabs.isEnabled)
        (previousTabItem?.type ?: restoredTab)?.let { selectTab(it) }
        // restoredTab is cleared only once a tab is actually shown, so an empty list keeps it for
        // the next bind.
        if (currentTabItem != null) restoredTab = null
    }

    fun selectTab(tabType: TabType) {
        // A type missing from the adapter falls back to bridge's tab; the page change is not
        // animated.
        val targetTabType = tabType.takeIf { tabAdapter.containsTab(it) } ?: bridge.tab.type
        view.viewPager.setCurrentItem(tabAdapter.indexOfTab(targetTabType), false)
    }

    fun onCurrentTabReselected() {
        router.reselectTab(currentTabKey)
    }

    fun addScreen(screen: FragmentScreen) {
        router.showScreen(currentTabKey, screen)
    }

    fun replaceScreen(screen: FragmentScreen) {
        router.replaceScreen(currentTabKey, screen)
    }
}
