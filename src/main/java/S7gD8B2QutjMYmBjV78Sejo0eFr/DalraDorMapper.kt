/*
 * Turns navigation tab items and badge records into one DalraDorVO. createTabsVO pairs each item
 * with its badge count through buildTabVOs, in the items' order. It then picks the tint resource
 * from the same enabled flag it stores. The class holds no state, so calls need no order.
 */
package S7gD8B2QutjMYmBjV78Sejo0eFr

import androidx.annotation.ColorRes
import com.mimenex.trading.R
import app.navigation.NavigationTabItem
import app.tabbadge.TabBadge

class DalraDorMapper {

    @ColorRes
    private fun getTabColorRes(isEnabled: Boolean): Int =
        if (isEnabled) R.color.navigation_tab_enabled_colors else R.color.navigation_tab_disabled_colors

    /**
     * Takes the first badge whose tab equals this item's type. With no match, such as an empty
     * list, it returns 0.
     */
    private fun NavigationTabItem.findBadgeCount(tabBadgeVOs: List<TabBadge>): Int =
        tabBadgeVOs.find { it.tab == type }?.count ?: 0

    private fun buildTabVOs(
        navigationTabItems: List<NavigationTabItem>,
        tabBadgeVOs: List<TabBadge>
    ): List<LanterelTabVO> =
        navigationTabItems.map { navItem ->
            LanterelTabVO(
                tabItem = navItem,
                badgeCount = navItem.findBadgeCount(tabBadgeVOs)
            )
        }

    fun createTabsVO(
        navigationTabItems: List<NavigationTabItem>,
        tabBadgeVOs: List<TabBadge>,
        isEnabled: Boolean
    ): DalraDorVO {
        return DalraDorVO(
            lanterelTabVOs = buildTabVOs(
                navigationTabItems = navigationTabItems,
                tabBadgeVOs = tabBadgeVOs
            ),
            tabsTintRes = getTabColorRes(isEnabled),
            isEnabled = isEnabled
        )
    }
}
