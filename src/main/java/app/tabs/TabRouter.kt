/*
 * Tab navigation contract: a suspending awaitTab, plus deselecting tabs, adding or removing
 * screens, clearing the back stack and checking enablement.
 */
package app.tabs

import app.navigation.FragmentScreen
import app.navigation.TabType

interface TabRouter {

    suspend fun awaitTab(tab: TabType)

    fun onTabDeselected(tab: TabType)
    fun showScreen(screen: FragmentScreen)
    fun removeScreen(screen: FragmentScreen)
    fun clearBackStack()
    fun isTabEnabled(tab: TabType): Boolean
}
